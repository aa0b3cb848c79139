package com.lorvilia.mobikul.helpers

object DimensionHelper {

    /** The side of a full-width square image. */
    @JvmStatic
    fun getDimension() = ViewHelper.getScreenWidth()
}
