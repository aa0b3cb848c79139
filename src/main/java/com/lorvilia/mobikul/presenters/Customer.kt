/*
 * Saves the account form and fills in the date-of-birth field. onSaveClick validates the form,
 * shows progress, and sends every field together with flags saying whether the email and the
 * password changed. On success it copies the new name into the session, and the email only when it
 * changed, then returns RESULT_OK to the caller. DobListener is given to a DatePickerDialog along
 * with a Calendar, a date pattern and the field to fill.
 */
package com.lorvilia.mobikul.presenters

import android.app.Activity
import com.lorvilia.mobikul.network.ApiClient
import android.app.DatePickerDialog
import android.view.View
import android.widget.DatePicker
import android.widget.TextView
import com.lorvilia.mobikul.activities.AccountInfoActivity
import com.lorvilia.mobikul.helpers.SessionHelper
import com.lorvilia.mobikul.model.BaseResponse
import com.lorvilia.mobikul.models.AccountInfoValidator
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** Handler of the account information form; a saved change ends the screen with RESULT_OK. */
class Customer(@JvmField val context: AccountInfoActivity) {

    fun onSaveClick(info: AccountInfoValidator?) {
        if (info == null || !info.validate(context)) return
        // The form shows its progress bar while its loggedIn flag is set.
        context.mContentViewBinding.setLoggedIn(true)
        ApiClient.api().saveAccountInfo(SessionHelper.getStoreId(context), SessionHelper.getCustomerToken(context), info.prefixValue, info.firstName,
            info.middleName, info.lastName, info.suffixValue, info.dobValue, info.taxValue, info.genderValue, info.phoneNumber,
            info.emailChanged, info.email, info.passwordChanged, info.currentPassword, info.newPassword, info.confirmNewPassword)
            .subscribeOnMain(ResultObserver<BaseResponse>(context, { context.mContentViewBinding.setLoggedIn(false) }) {
                // The stored name is the first and last name joined by one space, leaving out
                // middle name, prefix and suffix. For example, "Ann" and "Lee" become "Ann Lee".
                SessionHelper.setCustomerName(context, "${info.firstName} ${info.lastName}")
                if (info.emailChanged) SessionHelper.setCustomerEmail(context, info.email)
                context.setResult(Activity.RESULT_OK)
                context.finish()
            })
    }

    /** Writes the picked date into the tapped field in the form's date format. */
    class DobListener(private val calendar: Calendar, private val dateFormat: String, private val view: View) : DatePickerDialog.OnDateSetListener {
        override fun onDateSet(picker: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
            // The picker's month is zero-based like Calendar's, so it passes through unchanged.
            // Locale.US keeps the formatted text in English month names and Western digits on any
            // device.
            calendar.set(year, month, dayOfMonth)
            (view as TextView).text = SimpleDateFormat(dateFormat, Locale.US).format(calendar.time)
        }
    }
}
