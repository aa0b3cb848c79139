/*
 * Gives generated binding code static calls into ViewHelper. @JvmStatic lets Java call each method
 * without the object instance, and each one returns what ViewHelper returns for loading images,
 * setting a background color or setting a width.
 */
package com.lorvilia.mobikul.helpers

import android.view.View
import android.widget.ImageView

object BindingAdapterHelper {

    @JvmStatic
    fun loadImageWithColor(view: ImageView, url: String?, dominantColor: String?) = ViewHelper.loadImage(view, url, dominantColor)

    @JvmStatic
    fun loadImage(view: ImageView, url: String?) = ViewHelper.loadImage(view, url)

    @JvmStatic
    fun setBackgroundColor(view: View, color: String?) = ViewHelper.setBackgroundColor(view, color)

    @JvmStatic
    fun setViewWidth(view: View, width: Int) = ViewHelper.setLayoutWidth(view, width)
}
