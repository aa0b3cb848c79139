/*
 * Exposes ViewHelper's screen width to Java callers as a static method.
 */
package com.lorvilia.mobikul.helpers

object DeviceHelper {

    @JvmStatic
    fun getScreenWidth() = ViewHelper.getScreenWidth()
}
