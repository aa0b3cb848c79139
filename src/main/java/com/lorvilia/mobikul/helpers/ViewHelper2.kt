package com.lorvilia.mobikul.helpers

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Rect
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import java.util.Locale
import com.lorvilia.mobikul.helpers.ViewHelper as Views

/**
 * View utilities for forms and layouts; the layout values are the direction of the app's language.
 */
class ViewHelper2 {

    companion object {

        val viewHelper = ViewHelper

        @JvmStatic
        fun getScreenWidth() = Views.getScreenWidth()

        @JvmStatic
        fun getScreenHeight() = Views.getScreenHeight()

        @JvmStatic
        fun getLayoutDirection() = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault())

        @JvmStatic
        fun getLayoutValue() = getLayoutDirection()

        @JvmStatic
        fun getRootViewSetting() = getLayoutDirection()

        @JvmStatic
        fun hideKeyboard(view: View?) = KeyboardHelper.hideKeyboard(view)

        @JvmStatic
        fun showKeyboard(context: Context, view: View) = KeyboardHelper.showKeyboard(context, view)

        @JvmStatic
        fun highlightError(context: Context, view: View) = Views.shakeViewOnValidation(context, view)

        /** Scrolls the enclosing scroll view to the field, then shakes it. */
        @JvmStatic
        fun scrollToView(context: Context, view: View) {
            view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), false)
            highlightError(context, view)
        }
    }

    object ViewHelper {

        fun screenWidth() = Views.getScreenWidth()

        /** Marks a field that failed validation in the error colour. */
        fun setErrorMessageColor(context: Context, view: View) {
            val color = context.getColor(android.R.color.holo_red_dark)
            if (view is TextView) view.setTextColor(color) else view.backgroundTintList = ColorStateList.valueOf(color)
        }
    }
}
