/*
 * Forwards image loading, with an optional dominant color, to ViewHelper.
 */
package com.lorvilia.mobikul.helpers

import android.widget.ImageView

object GlideHelper {

    fun loadImage(view: ImageView, url: String?, dominantColor: String?) = ViewHelper.loadImage(view, url, dominantColor)
}
