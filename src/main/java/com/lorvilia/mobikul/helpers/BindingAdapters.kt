/*
 * Sets a view's background from a resource id; an id of zero removes the background.
 */
package com.lorvilia.mobikul.helpers

import android.view.View

object BindingAdapters {

    fun setBackgroundColor(view: View, colorRes: Int) = view.setBackgroundResource(colorRes)
}
