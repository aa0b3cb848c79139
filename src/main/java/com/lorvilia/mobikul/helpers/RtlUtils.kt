/*
 * Reports whether the default locale lays text out right to left.
 */
package com.lorvilia.mobikul.helpers

import android.view.View

object RtlUtils {

    fun applicationIsRtl() = ViewHelper2.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL
}
