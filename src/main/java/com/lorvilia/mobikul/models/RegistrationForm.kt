/*
 * Holds the sign-up form settings read from a server response together with the values the user
 * types, and checks those values before registration. The boolean flags, option lists and date
 * format are read through their serialized names, while the input strings and indices are set from
 * outside the class. validate reads the inputs field by field. For a field that fails, it shows an
 * error message, highlights the field's views through ViewHelper2, and moves focus to it or opens
 * its spinner. For a field that passes, it clears the error. The private extension properties at
 * the end give the binding's views the names that validate reads.
 */
package com.lorvilia.mobikul.models

import android.view.View
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.databinding.AddressFormBinding4
import com.lorvilia.mobikul.fragments.OrderPlacedFragment
import com.lorvilia.mobikul.helpers.ViewHelper2
import com.lorvilia.mobikul.model.BaseResponse

class RegistrationForm : BaseResponse() {
    /**
     * The required flags are private, so only validate reads them. A field is enforced only when
     * its matching visible flag is also true; a required but hidden field is never checked.
     */
    @SerializedName("isPrefixRequired") @Expose private var prefixRequired: Boolean = false
    @SerializedName("isSuffixRequired") @Expose private var suffixRequired: Boolean = false
    @SerializedName("isDOBRequired") @Expose private var dobRequired: Boolean = false
    @SerializedName("isTaxRequired") @Expose private var taxRequired: Boolean = false
    @SerializedName("isGenderRequired") @Expose private var genderRequired: Boolean = false
    @SerializedName("isMobileRequired") @Expose private var mobileRequired: Boolean = false

    /**
     * The visible and has-options flags are public, unlike the required flags above.
     */
    @SerializedName("isPrefixVisible")
    @Expose
    var prefixVisible: Boolean = false
    @SerializedName("prefixHasOptions") @Expose var prefixHasOptions: Boolean = false
    @SerializedName("isMiddlenameVisible") @Expose var middleNameVisible: Boolean = false
    @SerializedName("isSuffixVisible") @Expose var suffixVisible: Boolean = false
    @SerializedName("suffixHasOptions") @Expose var suffixHasOptions: Boolean = false
    @SerializedName("isDOBVisible") @Expose var dobVisible: Boolean = false
    @SerializedName("isTaxVisible") @Expose var taxVisible: Boolean = false
    @SerializedName("isGenderVisible") @Expose var genderVisible: Boolean = false
    @SerializedName("isMobileVisible") @Expose var mobileVisible: Boolean = false

    @SerializedName("prefixOptions") @Expose var prefixOptions = ArrayList<String>()
    // Position of the current prefix in the options, 0 when it is not found
    val prefixIndex: Int
        get() = if (prefixHasOptions && !prefix.isBlank())
            /**
             * For example, with options ["Mr", "Ms"], a prefix of "Ms" gives 1. A prefix of "Dr"
             * makes indexOfFirst return -1, which coerceAtLeast turns into 0. So a value that is
             * not in the list reads as the first option.
             */
            prefixOptions.indexOfFirst { it == prefix }.coerceAtLeast(0)
        else 0

    @SerializedName("suffixOptions") @Expose var suffixOptions = ArrayList<String>()
    // Position of the current suffix in the options, 0 when it is not found
    val suffixIndex: Int
        get() = if (suffixHasOptions && !suffix.isBlank())
            /**
             * This works the same way as prefixIndex, using suffixOptions and suffix; a blank
             * suffix or a list without options gives 0.
             */
            suffixOptions.indexOfFirst { it == suffix }.coerceAtLeast(0)
        else 0

    @SerializedName("dateFormat") @Expose var dateFormat = ""
    /**
     * validate treats a genderIndex of 0 as no gender chosen, so any nonzero value passes the
     * required check.
     */
    var genderIndex = 0
    var selectedPosition = 0

    /**
     * The user's entries start empty and carry no serialization annotations. validate trims each
     * one before testing it, so input made only of spaces counts as missing.
     */
    var prefix = ""
    var firstName = ""
    var middleName = ""
    var lastName = ""
    var suffix = ""
    var dateOfBirth = ""
    var taxVatNumber = ""
    var email = ""
    var password = ""
    var confirmPassword = ""
    var company = ""
    var mobile = ""

    /** Checks the entered fields, marks the invalid ones on the form and returns whether all are valid. */
    fun validate(fragmentContext: OrderPlacedFragment): Boolean {
        // Every check runs even after an earlier one fails, so all invalid fields are marked at
        // once; valid only ever changes from true to false. The checks run from confirm password
        // up to prefix. When several fields fail, the last requestFocus or performClick call
        // decides where focus ends up.
        var valid = true

        // An empty confirmation is reported as required. A filled one is compared with the
        // password only when both are non-empty after trimming.
        if (!confirmPassword.trim().isBlank()) {
            // Both sides are trimmed before the comparison, so "abc" and " abc " count as a match.
            // If the password is blank, the confirmation's error is cleared here, and the password
            // check below reports the problem instead.
            if (password.trim().isNotEmpty() && confirmPassword.trim().isNotEmpty() && password.trim() != confirmPassword.trim()) {
                fragmentContext.mContentViewBinding.confirmPassword.error = fragmentContext.getString(R.string.password_match_issue)
                ViewHelper2.highlightError(fragmentContext.context!!, fragmentContext.mContentViewBinding.confirmPassword)
                fragmentContext.mContentViewBinding.confirmPassword.requestFocus()
                valid = false
            } else {
                fragmentContext.mContentViewBinding.confirmPassword.isErrorEnabled = false
                fragmentContext.mContentViewBinding.confirmPassword.error = null
            }
        } else {
            fragmentContext.mContentViewBinding.confirmPassword.error = fragmentContext.getString(R.string.confirm_password) + " " + fragmentContext.getString(R.string.is_required)
            ViewHelper2.highlightError(fragmentContext.context!!, fragmentContext.mContentViewBinding.confirmPassword)
            fragmentContext.mContentViewBinding.confirmPassword.requestFocus()
            valid = false
        }

        if (password.trim().isBlank()) {
            fragmentContext.mContentViewBinding.password.error = fragmentContext.getString(R.string.password) + " " + fragmentContext.getString(R.string.is_required)
            ViewHelper2.highlightError(fragmentContext.context!!, fragmentContext.mContentViewBinding.password)
            fragmentContext.mContentViewBinding.password.requestFocus()
            valid = false
        } else {
            // A password shorter than 8 characters after trimming fails. No error text is set on
            // this branch; both the password view and passValidationLayout are highlighted
            // instead.
            if (password.trim().length < 8) {
                ViewHelper2.highlightError(fragmentContext.context!!, fragmentContext.mContentViewBinding.password)
                ViewHelper2.highlightError(fragmentContext.context!!, fragmentContext.mContentViewBinding.passValidationLayout)
                valid = false
            } else {
                fragmentContext.mContentViewBinding.password.isErrorEnabled = false
                fragmentContext.mContentViewBinding.password.error = null
            }
        }

        // Mobile is checked only when it is both visible and required. An optional mobile number
        // is never tested against the phone pattern, even when one has been typed.
        if (mobileVisible && mobileRequired) {
            if (mobile.trim().isBlank()) {
                fragmentContext.mContentViewBinding.mobile.error = fragmentContext.getString(R.string.mobile) + " " + fragmentContext.getString(R.string.is_required)
                ViewHelper2.highlightError(fragmentContext.context!!, fragmentContext.mContentViewBinding.mobile)
                fragmentContext.mContentViewBinding.mobile.requestFocus()
                valid = false
            } else {
                // The value must match Android's Patterns.PHONE as a whole, since matches() is
                // used rather than find().
                if (!android.util.Patterns.PHONE.matcher(mobile.trim()).matches()) {
                    fragmentContext.mContentViewBinding.mobile.error = fragmentContext.getString(R.string.enter_a_valid) + " " + fragmentContext.getString(R.string.mobile)
                    ViewHelper2.highlightError(fragmentContext.context!!, fragmentContext.mContentViewBinding.mobile)
                    fragmentContext.mContentViewBinding.mobile.requestFocus()
                    valid = false
                } else {
                    fragmentContext.mContentViewBinding.mobile.isErrorEnabled = false
                    fragmentContext.mContentViewBinding.mobile.error = null
                }
            }
        }

        // Email is checked on every call, with no visible or required flag. A blank value gets the
        // required message, and any other value must fully match Patterns.EMAIL_ADDRESS.
        if (email.trim().isBlank()) {
            fragmentContext.mContentViewBinding.email.error = fragmentContext.getString(R.string.email) + " " + fragmentContext.getString(R.string.is_required)
            ViewHelper2.highlightError(fragmentContext.context!!, fragmentContext.mContentViewBinding.email)
            fragmentContext.mContentViewBinding.email.requestFocus()
            valid = false
        } else {
            if (!android.util.Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()) {
                fragmentContext.mContentViewBinding.email.error = fragmentContext.getString(R.string.enter_a_valid) + " " + fragmentContext.getString(R.string.email)
                ViewHelper2.highlightError(fragmentContext.context!!, fragmentContext.mContentViewBinding.email)
                fragmentContext.mContentViewBinding.email.requestFocus()
                valid = false
            } else {
                fragmentContext.mContentViewBinding.email.isErrorEnabled = false
                fragmentContext.mContentViewBinding.email.error = null
            }
        }

        // Gender uses a spinner, so its error goes into the separate genderError text view. That
        // view is made visible on failure and hidden again once a gender is chosen.
        if (genderVisible && genderRequired) {
            if (genderIndex == 0) {
                fragmentContext.mContentViewBinding.genderError.visibility = View.VISIBLE
                fragmentContext.mContentViewBinding.genderError.text = fragmentContext.getString(R.string.gender) + " " + fragmentContext.getString(R.string.is_required)
                ViewHelper2.highlightError(fragmentContext.context!!, fragmentContext.mContentViewBinding.gender)
                ViewHelper2.highlightError(fragmentContext.context!!, fragmentContext.mContentViewBinding.genderSp)
                ViewHelper2.highlightError(fragmentContext.context!!, fragmentContext.mContentViewBinding.genderError)
                // performClick on the spinner opens its choices, taking the user straight to the
                // missing selection.
                fragmentContext.mContentViewBinding.genderSp.performClick()
                valid = false
            } else {
                fragmentContext.mContentViewBinding.genderError.visibility = View.GONE
                fragmentContext.mContentViewBinding.genderError.text = null
            }
        }

        if (taxVisible && taxRequired) {
            if (taxVatNumber.trim().isBlank()) {
                fragmentContext.mContentViewBinding.taxVatNumber.error = fragmentContext.getString(R.string.tax_vat_number) + " " + fragmentContext.getString(R.string.is_required)
                ViewHelper2.highlightError(fragmentContext.context!!, fragmentContext.mContentViewBinding.taxVatNumber)
                fragmentContext.mContentViewBinding.taxVatNumber.requestFocus()
                valid = false
            } else {
                fragmentContext.mContentViewBinding.taxVatNumber.isErrorEnabled = false
                fragmentContext.mContentViewBinding.taxVatNumber.error = null
            }
        }

        // Only emptiness is checked here; the entered date is not compared against dateFormat.
        if (dobVisible && dobRequired) {
            if (dateOfBirth.trim().isBlank()) {
                fragmentContext.mContentViewBinding.dateOfBirth.error = fragmentContext.getString(R.string.date_of_birth) + " " + fragmentContext.getString(R.string.is_required)
                ViewHelper2.highlightError(fragmentContext.context!!, fragmentContext.mContentViewBinding.dateOfBirth)
                fragmentContext.mContentViewBinding.dateOfBirth.requestFocus()
                valid = false
            } else {
                fragmentContext.mContentViewBinding.dateOfBirth.isErrorEnabled = false
                fragmentContext.mContentViewBinding.dateOfBirth.error = null
            }
        }

        if (suffixVisible && suffixRequired) {
            // With options, the suffix is picked from a spinner, and the error goes on the
            // suffixError view. Without options, it is typed into the suffix field, which gets its
            // own error text and focus. Both branches test the same suffix string.
            if (suffixHasOptions) {
                if (suffix.trim().isBlank()) {
                    fragmentContext.mContentViewBinding.suffixError.visibility = View.VISIBLE
                    fragmentContext.mContentViewBinding.suffixError.error = fragmentContext.getString(R.string.name_suffix) + " " + fragmentContext.getString(R.string.is_required)
                    ViewHelper2.highlightError(fragmentContext.context!!, fragmentContext.mContentViewBinding.suffixHeading)
                    ViewHelper2.highlightError(fragmentContext.context!!, fragmentContext.mContentViewBinding.suffixSp)
                    ViewHelper2.highlightError(fragmentContext.context!!, fragmentContext.mContentViewBinding.suffixError)
                    fragmentContext.mContentViewBinding.suffixSp.performClick()
                    valid = false
                } else {
                    fragmentContext.mContentViewBinding.suffixError.visibility = View.GONE
                    fragmentContext.mContentViewBinding.suffixError.error = null
                }
            } else {
                if (suffix.trim().isBlank()) {
                    fragmentContext.mContentViewBinding.suffix.error = fragmentContext.getString(R.string.name_suffix) + " " + fragmentContext.getString(R.string.is_required)
                    ViewHelper2.highlightError(fragmentContext.context!!, fragmentContext.mContentViewBinding.suffix)
                    fragmentContext.mContentViewBinding.suffix.requestFocus()
                    valid = false
                } else {
                    fragmentContext.mContentViewBinding.suffix.isErrorEnabled = false
                    fragmentContext.mContentViewBinding.suffix.error = null
                }
            }
        }

        // Last name and first name are required on every call, regardless of any flags.
        if (lastName.trim().isBlank()) {
            fragmentContext.mContentViewBinding.lastName.error = fragmentContext.getString(R.string.last_name) + " " + fragmentContext.getString(R.string.is_required)
            ViewHelper2.highlightError(fragmentContext.context!!, fragmentContext.mContentViewBinding.lastName)
            fragmentContext.mContentViewBinding.lastName.requestFocus()
            valid = false
        } else {
            fragmentContext.mContentViewBinding.lastName.isErrorEnabled = false
            fragmentContext.mContentViewBinding.lastName.error = null
        }

        if (firstName.trim().isBlank()) {
            fragmentContext.mContentViewBinding.firstName.error = fragmentContext.getString(R.string.first_name) + " " + fragmentContext.getString(R.string.is_required)
            ViewHelper2.highlightError(fragmentContext.context!!, fragmentContext.mContentViewBinding.firstName)
            fragmentContext.mContentViewBinding.firstName.requestFocus()
            valid = false
        } else {
            fragmentContext.mContentViewBinding.firstName.isErrorEnabled = false
            fragmentContext.mContentViewBinding.firstName.error = null
        }

        // Prefix follows the same two paths as suffix. On failure it returns false at once instead
        // of setting valid, which gives the same result because this is the last check.
        if (prefixVisible && prefixRequired) {
            if (prefixHasOptions) {
                if (prefix.trim().isBlank()) {
                    fragmentContext.mContentViewBinding.prefixError.visibility = View.VISIBLE
                    fragmentContext.mContentViewBinding.prefixError.error = fragmentContext.getString(R.string.name_prefix) + " " + fragmentContext.getString(R.string.is_required)
                    ViewHelper2.highlightError(fragmentContext.context!!, fragmentContext.mContentViewBinding.prefixHeading)
                    ViewHelper2.highlightError(fragmentContext.context!!, fragmentContext.mContentViewBinding.prefixSp)
                    ViewHelper2.highlightError(fragmentContext.context!!, fragmentContext.mContentViewBinding.prefixError)
                    fragmentContext.mContentViewBinding.prefixSp.performClick()
                    return false
                } else {
                    fragmentContext.mContentViewBinding.prefixError.visibility = View.GONE
                    fragmentContext.mContentViewBinding.prefixError.error = null
                }
            } else {
                if (prefix.trim().isBlank()) {
                    fragmentContext.mContentViewBinding.prefix.error = fragmentContext.getString(R.string.name_prefix) + " " + fragmentContext.getString(R.string.is_required)
                    ViewHelper2.highlightError(fragmentContext.context!!, fragmentContext.mContentViewBinding.prefix)
                    fragmentContext.mContentViewBinding.prefix.requestFocus()
                    return false
                } else {
                    fragmentContext.mContentViewBinding.prefix.isErrorEnabled = false
                    fragmentContext.mContentViewBinding.prefix.error = null
                }
            }
        }
        // This is true only if no check above set valid to false.
        return valid
    }
}

// The sign-up form's fields under the names validate uses
private val AddressFormBinding4.firstName get() = cityLayout
/**
 * Each property returns a view from the binding, under the name validate uses for that form field.
 */
private val AddressFormBinding4.lastName get() = zipLayout
private val AddressFormBinding4.email get() = streetLayout
private val AddressFormBinding4.mobile get() = emailLayout
private val AddressFormBinding4.password get() = companyLayout
private val AddressFormBinding4.confirmPassword get() = firstNameLayout
/**
 * passValidationLayout is highlighted together with the password field when the password is too
 * short.
 */
private val AddressFormBinding4.passValidationLayout get() = formContainer
private val AddressFormBinding4.dateOfBirth get() = lastNameLayout
private val AddressFormBinding4.taxVatNumber get() = noteLayout
private val AddressFormBinding4.prefix get() = faxLayout
/**
 * The spinner, error and heading views for prefix, suffix and gender are used only on the
 * has-options or spinner paths of validate.
 */
private val AddressFormBinding4.prefixSp get() = stateSpinner
private val AddressFormBinding4.prefixError get() = errorText
private val AddressFormBinding4.prefixHeading get() = hintText
private val AddressFormBinding4.suffix get() = vatLayout
private val AddressFormBinding4.suffixSp get() = typeSpinner
private val AddressFormBinding4.suffixError get() = addressLabel
private val AddressFormBinding4.suffixHeading get() = hintLabel
private val AddressFormBinding4.gender get() = countryLabel
private val AddressFormBinding4.genderSp get() = countrySpinner
/**
 * The genderError view has its visibility and text set by validate, rather than an error property.
 */
private val AddressFormBinding4.genderError get() = regionLabel
