/*
 * Forwards the theme color from ViewHelper and hides views, freeing their layout space.
 */
package com.lorvilia.mobikul.helpers

import android.view.View

object AppUtils {

    fun getThemeColor() = ViewHelper.getThemeColor()

    fun hide(view: View) {
        view.visibility = View.GONE
    }
}
