/*
 * Returns the display width in pixels, read from system display metrics.
 */
package com.lorvilia.mobikul.helpers

object ScreenHelper {

    @JvmStatic
    fun getScreenWidth() = ViewHelper.getScreenWidth()
}
