/*
 * Shakes a view sideways through ViewHelper to point at a field.
 */
package com.lorvilia.mobikul.helpers

import android.content.Context
import android.view.View

object ViewHighlightHelper {

    fun highlightView(context: Context, view: View) = ViewHelper.shakeViewOnValidation(context, view)
}
