package com.lorvilia.mobikul.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView

/** The word beside an image-only control: a tap on it is a tap on the control, the view just before it. */
class ControlLabel @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    init {
        setOnClickListener { (parent as ViewGroup).run { getChildAt(indexOfChild(it) - 1).performClick() } }
    }
}
