/*
 * Checks the login form's password and login id. For each failing field it shows an error on the
 * fragment's bound layout, opens the keyboard and requests focus on that field. The loginId and
 * password properties must be set before validate is called. On success, validate copies loginId
 * into either email or phone for later use. The companion's isFingerprintAvailable separately
 * reports whether the device has fingerprint hardware.
 */
package com.lorvilia.mobikul.models

import android.content.Context
import android.hardware.fingerprint.FingerprintManager
import android.os.Build
import android.util.Patterns
import androidx.databinding.BaseObservable
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.databinding.InputFormBinding
import com.lorvilia.mobikul.fragments.LoginFragment
import com.lorvilia.mobikul.helpers.ViewHelper2

class LoginValidator : BaseObservable() {

    var loginId: String = ""
    /**
     * Set only by validate when loginId passes. One of email and phone receives loginId as typed,
     * untrimmed, and the other is cleared.
     */
    var email = ""
    var phone = ""
    var password: String = ""

    fun validate(fragmentContext: LoginFragment): Boolean {

        var isValid = true

        // The password is checked first, and a value made only of whitespace counts as missing.
        if (isValid && password.trim().isBlank()) { /*password required*/
            isValid = false
            with(fragmentContext.contentViewBinding.passwordTil) {
                error = fragmentContext.getString(R.string.password) + " " + fragmentContext.getString(R.string.is_required)
                ViewHelper2.showKeyboard(fragmentContext.context!!, this)
                this.requestFocus()
            }
        } else if (isValid && password.trim().length < 6) { /*invalid password*/
            isValid = false
            with(fragmentContext.contentViewBinding.passwordTil) {
                error = fragmentContext.getString(R.string.enter_a_valid) + " " + fragmentContext.getString(R.string.password)
                ViewHelper2.showKeyboard(fragmentContext.context!!, this)
                this.requestFocus()
            }
        } else {
            // Clearing both the flag and the text removes any message left by an earlier failed
            // attempt.
            fragmentContext.contentViewBinding.passwordTil.isErrorEnabled = false
            fragmentContext.contentViewBinding.passwordTil.error = null
        }

        // This check runs whatever the password result was, so both fields can show errors at
        // once. Because it runs second, its requestFocus call comes last, and the login-id field
        // ends up focused.
        if (loginId.trim().isBlank()) { /*email required*/
            isValid = false
            with(fragmentContext.contentViewBinding.emailTil) {
                error = fragmentContext.getString(R.string.email_id_or_mobile) + " " + fragmentContext.getString(R.string.is_required)
                ViewHelper2.showKeyboard(fragmentContext.context!!, this)
                fragmentContext.contentViewBinding.emailTil.requestFocus()
            }
        } else if (!Patterns.EMAIL_ADDRESS.matcher(loginId.trim()).matches() && !Patterns.PHONE.matcher(loginId.trim()).matches()) { /*invalid email*/
            isValid = false
            with(fragmentContext.contentViewBinding.emailTil) {
                error = fragmentContext.getString(R.string.enter_a_valid) + " " + fragmentContext.getString(R.string.email_id_or_mobile)
                ViewHelper2.showKeyboard(fragmentContext.context!!, this)
                fragmentContext.contentViewBinding.emailTil.requestFocus()
            }
        } else {
            fragmentContext.contentViewBinding.emailTil.isErrorEnabled = false
            fragmentContext.contentViewBinding.emailTil.error = null
            // Email is tested first, so a value matching both patterns is stored as an email.
            if (Patterns.EMAIL_ADDRESS.matcher(loginId.trim()).matches()) {
                email = loginId
                phone = ""
            } else if (Patterns.PHONE.matcher(loginId.trim()).matches()) {
                email = ""
                phone = loginId
            }
        }
        return isValid
    }


    companion object {

        @JvmStatic
        fun isFingerprintAvailable(fragmentContext: LoginFragment): Boolean {
            // FingerprintManager exists only from API 23, so older devices always get false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // If the fragment has no context or the service is absent, the check ends with
                // false.
                val fingerprintManager: FingerprintManager = fragmentContext.context?.getSystemService(Context.FINGERPRINT_SERVICE) as FingerprintManager? ?: return false
                try {
                    if (fingerprintManager.isHardwareDetected) {
                        return true
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            return false
        }
    }
}

// The login form's fields under the names validate uses
private val InputFormBinding.emailTil get() = emailLayout
private val InputFormBinding.passwordTil get() = passwordLayout
