/*
 * Shows and hides the soft keyboard through InputMethodManager.
 */
package com.lorvilia.mobikul.helpers

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.google.android.material.textfield.TextInputLayout

object KeyboardHelper {

    /** Opens the soft keyboard on the view, on its text field for a TextInputLayout. */
    fun showKeyboard(context: Context, view: View) {
        val target = (view as? TextInputLayout)?.editText ?: view
        // Focus comes first, because the keyboard is shown for the view that holds input focus.
        target.requestFocus()
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(target, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * A null view is ignored; otherwise the keyboard closes for that view's window.
     */
    fun hideKeyboard(view: View?) {
        if (view == null) return
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
    }
}
