/*
 * Forwards hashing, screen width and keyboard hiding to HashHelper, ViewHelper and KeyboardHelper.
 */
package com.lorvilia.mobikul.helpers

import android.view.View

object Utils {

    fun generateHash(input: String) = HashHelper.generateHash(input)

    @JvmStatic
    fun getScreenWidth() = ViewHelper.getScreenWidth()

    fun hideKeyboard(view: View?) = KeyboardHelper.hideKeyboard(view)
}
