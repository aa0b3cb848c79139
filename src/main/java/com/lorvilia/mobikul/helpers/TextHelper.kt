/*
 * Sets a text view's text from a non-null Kotlin string.
 */
package com.lorvilia.mobikul.helpers

import android.widget.TextView

object TextHelper {

    fun setText(view: TextView, text: String) = view.setText(text)
}
