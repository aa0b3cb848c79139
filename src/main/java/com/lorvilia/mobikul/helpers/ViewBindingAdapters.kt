/*
 * Sets a view's height through ViewHelper; views without layout params stay unchanged.
 */
package com.lorvilia.mobikul.helpers

import android.view.View

object ViewBindingAdapters {

    fun setReqHeight(view: View, height: Int) = ViewHelper.setLayoutHeight(view, height)
}
