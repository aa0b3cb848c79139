/*
 * Backs the wish-list sharing form through data binding. The emails and message text are bindable
 * properties, and validateEmails checks the e-mail text and writes any error onto the activity's
 * e-mail input layout.
 */
package com.lorvilia.mobikul.models

import android.util.Patterns
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.activities.WishListSharingActivity
import com.lorvilia.mobikul.databinding.ContactFormBinding
import com.lorvilia.mobikul.helpers.ViewHelper

class EmailValidator : BaseObservable() {

    @get:Bindable
    var emails = ""

    @get:Bindable
    var message = ""

    fun validateEmails(context: WishListSharingActivity): Boolean {
        var isValid = true
        if (emails.isBlank()) {
            isValid = false
            context.mContentViewBinding.email.error =
                "${context.getString(R.string.email)} ${context.getString(R.string.is_required)}"
            ViewHelper.shakeViewOnValidation(context, context.mContentViewBinding.email)
            context.mContentViewBinding.email.requestFocus()
        } else {
            // Clears an error left by an earlier attempt before the entries are checked.
            context.mContentViewBinding.email.isErrorEnabled = false
            context.mContentViewBinding.email.error = null
        }
        // Blank input still reaches this loop, but isValid is already false, so no entry is tested
        // and the required-field error stays.
        for (emailId in emails.split(",").map { it.trim() }) {
            if (isValid && !isValidEmail(emailId)) {
                isValid = false
                context.mContentViewBinding.email.error =
                    "${context.getString(R.string.enter_a_valid)} ${context.getString(R.string.email)}"
                ViewHelper.shakeViewOnValidation(context, context.mContentViewBinding.email)
                context.mContentViewBinding.email.requestFocus()
                break
            }
        }
        return isValid
    }

    private fun isValidEmail(email: String): Boolean {
        val pattern = Patterns.EMAIL_ADDRESS
        return pattern.matcher(email).matches()
    }
}

// The sharing form's e-mail field under the name validateEmails uses
private val ContactFormBinding.email get() = emailLayout
