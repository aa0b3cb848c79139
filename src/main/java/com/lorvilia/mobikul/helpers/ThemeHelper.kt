package com.lorvilia.mobikul.helpers

object ThemeHelper {

    /** The background of the app's lists and sheets. */
    @JvmStatic
    fun getBackgroundColor() = "#FFFFFF"
}
