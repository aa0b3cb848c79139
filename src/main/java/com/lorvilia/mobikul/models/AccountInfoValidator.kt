/*
 * Holds the account-information form model that Gson fills from a response: flags for which
 * optional customer fields are shown, which are required and whether prefix and suffix come as
 * option lists, plus the entered values. Fields without Gson annotations carry the password inputs
 * and the email and password change flags, which decide which checks run. validate walks the
 * fields in a fixed order, sets or clears each field's error on the activity's binding and returns
 * false if any executed check failed. Private extension properties at the end expose the binding's
 * views under the names validate reads them by.
 */
package com.lorvilia.mobikul.models

import android.view.View
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.activities.AccountInfoActivity
import com.lorvilia.mobikul.databinding.CustomerFormBinding
import com.lorvilia.mobikul.helpers.ViewHelper2.ViewHelper
import com.lorvilia.mobikul.model.BaseResponse

class AccountInfoValidator : BaseResponse() {
    /**
     * Each Required flag matters only together with its Visible partner. validate checks gender,
     * mobile, tax and date of birth only when both are true, and prefix and suffix only when
     * visible and then required.
     */
    @Expose
    @SerializedName("isPrefixRequired")
    private var prefixRequired: Boolean = false

    @Expose
    @SerializedName("isSuffixRequired")
    private var suffixRequired: Boolean = false

    @Expose
    @SerializedName("isDOBRequired")
    private var dobRequired: Boolean = false

    @Expose
    @SerializedName("isTaxRequired")
    private var taxRequired: Boolean = false

    @Expose
    @SerializedName("isGenderRequired")
    private var genderRequired: Boolean = false

    @Expose
    @SerializedName("isMobileRequired")
    private var mobileRequired: Boolean = false

    @Expose
    @SerializedName("isPrefixVisible")
    @JvmField
    var prefixVisible: Boolean = false

    /**
     * When true, validate reports a missing prefix on the spinner, its heading and a separate
     * error text. When false, it reports it on the plain prefix text layout.
     */
    @Expose
    @SerializedName("prefixHasOptions")
    @JvmField
    var prefixHasOptions: Boolean = false

    @Expose
    @SerializedName("isMiddlenameVisible")
    @JvmField
    var middlenameVisible: Boolean = false

    @Expose
    @SerializedName("isSuffixVisible")
    @JvmField
    var suffixVisible: Boolean = false

    @Expose
    @SerializedName("suffixHasOptions")
    @JvmField
    var suffixHasOptions: Boolean = false

    @Expose
    @SerializedName("isDOBVisible")
    @JvmField
    var dobVisible: Boolean = false

    @Expose
    @SerializedName("isTaxVisible")
    @JvmField
    var taxVisible: Boolean = false

    @Expose
    @SerializedName("isGenderVisible")
    @JvmField
    var genderVisible: Boolean = false

    /**
     * validate treats 0 as no gender selected, and any other number passes the required check.
     * Here 0 is also the default when the response omits the value.
     */
    @Expose
    @SerializedName("genderValue")
    @JvmField
    var genderValue: Int = 0

    @Expose
    @SerializedName("isMobileVisible")
    @JvmField
    var mobileVisible: Boolean = false

    @Expose
    @SerializedName("prefixOptions")
    var prefixOptions: ArrayList<String> = ArrayList()

    @Expose
    @SerializedName("suffixOptions")
    var suffixOptions: ArrayList<String> = ArrayList()

    @Expose
    @SerializedName("prefixValue")
    var prefixValue: String = ""

    @Expose
    @SerializedName("middleName")
    @JvmField
    var middleName: String = ""

    @Expose
    @SerializedName("suffixValue")
    var suffixValue: String = ""

    @Expose
    @SerializedName("DOBValue")
    @JvmField
    var dobValue: String = ""

    @Expose
    @SerializedName("taxValue")
    @JvmField
    var taxValue: String = ""

    @Expose
    @SerializedName("firstName")
    @JvmField
    var firstName: String = ""

    @Expose
    @SerializedName("lastName")
    @JvmField
    var lastName: String = ""

    @Expose
    @SerializedName("email")
    @JvmField
    var email: String = ""

    @Expose
    @SerializedName("dateFormat")
    @JvmField
    var dateFormat: String = ""

    /**
     * The JSON key is mobile while the Kotlin name is phoneNumber. validate matches it against
     * android.util.Patterns.PHONE.
     */
    @Expose
    @SerializedName("mobile")
    @JvmField
    var phoneNumber: String = ""

    /**
     * Unlike the fields above, the password fields and the change flags carry no Gson annotations.
     * They hold form input and gate which checks validate runs.
     */
    @JvmField

    var currentPassword: String = ""

    @JvmField

    var newPassword: String = ""
    @JvmField
    var confirmNewPassword: String = ""
    /**
     * When true, validate requires a well-formed email and a current password.
     */
    @JvmField
    var emailChanged: Boolean = false
    /**
     * When true, validate checks the confirm, new and current password fields. When false, none of
     * them is touched, so any error already shown on them stays as it was.
     */
    @JvmField
    var passwordChanged: Boolean = false

    /**
     * Runs every check without returning early, so one call marks all bad fields at once and
     * clears errors on fields that now pass. valid starts true and only ever flips to false. A
     * failed text field gets an error built from two resources, such as the label followed by the
     * is-required text, and requests focus. Because later failures also request focus, a later
     * check in this order can take focus from an earlier one. Fields whose flags skip their check
     * are left unchanged.
     */
    fun validate(context: AccountInfoActivity): Boolean {
        var valid = true
        /*Password*/
        if (passwordChanged) {
            // 1. Confirm New Password Required Check
            if (confirmNewPassword.isBlank()) {
                // Blank includes whitespace only, so six spaces count as missing rather than too
                // short.
                context.mContentViewBinding.confirmNewPassword.run {
                    error = "${context.getString(R.string.confirm_new_password)} ${context.getString(R.string.is_required)}"
                    ViewHelper.setErrorMessageColor(context, this)
                    context.mContentViewBinding.confirmNewPassword.requestFocus()
                }
                valid = false
            } else {
                // 2. Confirm New Password Valid Check
                if (confirmNewPassword.length < 6) {
                    context.mContentViewBinding.confirmNewPassword.run {
                        error = "${context.getString(R.string.enter_a_valid)} ${context.getString(R.string.confirm_new_password)}"
                        ViewHelper.setErrorMessageColor(context, this)
                        context.mContentViewBinding.confirmNewPassword.requestFocus()
                    }
                    valid = false
                } else {
                    // 3. Confirm New Password Same Check
                    if (newPassword.isNotEmpty() && confirmNewPassword.isNotEmpty() && newPassword != confirmNewPassword) {
                        context.mContentViewBinding.confirmNewPassword.run {
                            error = context.getString(R.string.password_match_issue)
                            ViewHelper.setErrorMessageColor(context, this)
                            context.mContentViewBinding.confirmNewPassword.requestFocus()
                        }
                        valid = false
                    } else {
                        // Clearing happens only when all three confirm checks pass. Disabling the
                        // error and nulling its text removes the message.
                        context.mContentViewBinding.confirmNewPassword.run {
                            isErrorEnabled = false
                            error = null
                        }
                    }
                }
            }
        }

        // 4. New Password Required Check
        if (passwordChanged) {
            // The new password is checked independently of confirm, so both fields can show errors
            // from one call.
            if (newPassword.isBlank()) {
                context.mContentViewBinding.newPassword.run {
                    error = "${context.getString(R.string.new_password)} ${context.getString(R.string.is_required)}"
                    ViewHelper.setErrorMessageColor(context, this)
                    context.mContentViewBinding.newPassword.requestFocus()
                }
                valid = false
            } else {
                // 5. New Password Valid Check
                if (newPassword.length >= 6) {
                    context.mContentViewBinding.newPassword.run {
                        isErrorEnabled = false
                        error = null
                    }
                } else {
                    context.mContentViewBinding.newPassword.run {
                        error = "${context.getString(R.string.enter_a_valid)} ${context.getString(R.string.new_password)}"
                        ViewHelper.setErrorMessageColor(context, this)
                        context.mContentViewBinding.newPassword.requestFocus()
                    }
                    valid = false
                }
            }
        }

        /*Current Password*/
        if (passwordChanged || emailChanged) {
            if (this.currentPassword.isBlank()) {
                context.mContentViewBinding.currentPassword.run {
                    error = "${context.getString(R.string.current_password)} ${context.getString(R.string.is_required)}"
                    ViewHelper.setErrorMessageColor(context, this)
                    context.mContentViewBinding.currentPassword.requestFocus()
                }
                valid = false
            } else if (currentPassword.length < 6) {
                context.mContentViewBinding.currentPassword.run {
                    error = "${context.getString(R.string.enter_a_valid)} ${context.getString(R.string.current_password)}"
                    ViewHelper.setErrorMessageColor(context, this)
                    context.mContentViewBinding.currentPassword.requestFocus()
                }
                valid = false
            } else {
                context.mContentViewBinding.currentPassword.run {
                    isErrorEnabled = false
                    error = null
                }
            }
        }

        /*Email*/
        if (emailChanged) {
            if (email.isBlank()) {
                context.mContentViewBinding.email.run {
                    error = "${context.getString(R.string.email)} ${context.getString(R.string.is_required)}"
                    ViewHelper.setErrorMessageColor(context, this)
                    context.mContentViewBinding.email.requestFocus()
                }
                valid = false
            } else {
                // matches() requires the whole string to fit the platform email pattern, so extra
                // text around an otherwise valid address fails.
                if (android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    context.mContentViewBinding.email.run {
                        isErrorEnabled = false
                        error = null
                    }
                } else {
                    context.mContentViewBinding.email.run {
                        error = "${context.getString(R.string.enter_a_valid)} ${context.getString(R.string.email)}"
                        ViewHelper.setErrorMessageColor(context, this)
                        context.mContentViewBinding.email.requestFocus()
                    }
                    valid = false
                }
            }
        }

        /*Gender Spinner*/
        if (genderVisible && genderRequired) {
            if (genderValue == 0) { // No gender selected
                context.mContentViewBinding.genderError.apply {
                    visibility = View.VISIBLE
                    text = "${context.getString(R.string.gender)} ${context.getString(R.string.is_required)}"
                    ViewHelper.setErrorMessageColor(context, context.mContentViewBinding.gender)
                    ViewHelper.setErrorMessageColor(context, context.mContentViewBinding.genderSp)
                    ViewHelper.setErrorMessageColor(context, context.mContentViewBinding.genderError)
                    context.mContentViewBinding.genderSp.performClick()
                }
                valid = false
            } else {
                context.mContentViewBinding.genderError.apply {
                    visibility = View.GONE
                    text = null
                }
            }
        }

        /*Mobile*/
        if (mobileVisible && mobileRequired) {
            // phoneNumber is a non-null String, so this behaves like isBlank. A blank number gets
            // the required error before any pattern check.
            if (phoneNumber.isNullOrBlank()) {
                context.mContentViewBinding.mobile.run {
                    error = "${context.getString(R.string.mobile)} ${context.getString(R.string.is_required)}"
                    ViewHelper.setErrorMessageColor(context, this)
                    context.mContentViewBinding.mobile.requestFocus()
                }
                valid = false
            } else {
                // Patterns.PHONE must match the entire string for the error to be cleared.
                if (android.util.Patterns.PHONE.matcher(phoneNumber).matches()) {
                    context.mContentViewBinding.mobile.run {
                        isErrorEnabled = false
                        error = null
                    }
                } else {
                    context.mContentViewBinding.mobile.run {
                        error = "${context.getString(R.string.enter_a_valid)} ${context.getString(R.string.mobile)}"
                        ViewHelper.setErrorMessageColor(context, this)
                        context.mContentViewBinding.mobile.requestFocus()
                    }

                    valid = false
                }
            }
        }

        /*Tax*/
        if (taxVisible && taxRequired) {
            if (taxValue.isBlank()) {
                context.mContentViewBinding.taxVatNumber.run {
                    error = "${context.getString(R.string.tax_vat_number)} ${context.getString(R.string.is_required)}"
                    ViewHelper.setErrorMessageColor(context, this)
                    context.mContentViewBinding.taxVatNumber.requestFocus()
                }
                valid = false
            } else {
                context.mContentViewBinding.taxVatNumber.run {
                    isErrorEnabled = false
                    error = null
                }
            }
        }

        /*DOB*/
        if (dobVisible && dobRequired) {
            if (dobValue.isBlank()) {
                context.mContentViewBinding.dateOfBirth.run {
                    error = "${context.getString(R.string.date_of_birth)} ${context.getString(R.string.is_required)}"
                    ViewHelper.setErrorMessageColor(context, this)
                    context.mContentViewBinding.dateOfBirth.requestFocus()
                }
                valid = false
            } else {
                context.mContentViewBinding.dateOfBirth.run {
                    isErrorEnabled = false
                    error = null
                }
            }
        }

        /*Suffix Spinner*/
        if (suffixVisible) {
            if (suffixRequired) {
                if (suffixHasOptions) {
                    if (suffixValue.isBlank()) {
                        context.mContentViewBinding.suffixError.apply {
                            visibility = View.VISIBLE
                            text = "${context.getString(R.string.name_suffix)} ${context.getString(R.string.is_required)}"
                            ViewHelper.setErrorMessageColor(context, context.mContentViewBinding.suffixHeading)
                            ViewHelper.setErrorMessageColor(context, context.mContentViewBinding.suffixSp)
                            ViewHelper.setErrorMessageColor(context, context.mContentViewBinding.suffixError)
                            context.mContentViewBinding.suffixSp.performClick()
                        }
                        valid = false
                    } else {
                        context.mContentViewBinding.suffixError.apply {
                            visibility = View.GONE
                            text = null
                        }
                    }
                } else {
                    if (suffixValue.isNotBlank()) {
                        context.mContentViewBinding.suffix.run {
                            isErrorEnabled = false
                            error = null
                        }
                    } else {
                        context.mContentViewBinding.suffix.run {
                            error = "${context.getString(R.string.name_suffix)} ${context.getString(R.string.is_required)}"
                            ViewHelper.setErrorMessageColor(context, this)
                            context.mContentViewBinding.suffix.requestFocus()
                        }
                        valid = false
                    }
                }
            }
        }

        /*lastName*/
        if (this.lastName.isBlank()) {
            context.mContentViewBinding.lastName.run {
                error = "${context.getString(R.string.last_name)} ${context.getString(R.string.is_required)}"
                ViewHelper.setErrorMessageColor(context, this)
                context.mContentViewBinding.lastName.requestFocus()
            }
            valid = false
        } else {
            context.mContentViewBinding.lastName.run {
                isErrorEnabled = false
                error = null
            }
        }

        /*firstName*/
        if (this.firstName.isBlank()) {
            context.mContentViewBinding.firstName.run {
                error = "${context.getString(R.string.first_name)} ${context.getString(R.string.is_required)}"
                ViewHelper.setErrorMessageColor(context, this)
                context.mContentViewBinding.firstName.requestFocus()
            }
            valid = false
        } else {
            context.mContentViewBinding.firstName.run {
                isErrorEnabled = false
                error = null
            }
        }

        // The prefix is checked last, with the same branches as the suffix. A required blank
        // prefix spinner is therefore the final click of the call, after every focus request
        // above.
        if (prefixVisible) {
            if (prefixRequired) {
                if (prefixHasOptions) {
                    if (prefixValue.isBlank()) {
                        context.mContentViewBinding.prefixError.apply {
                            visibility = View.VISIBLE
                            text = "${context.getString(R.string.name_prefix)} ${context.getString(R.string.is_required)}"
                            ViewHelper.setErrorMessageColor(context, context.mContentViewBinding.prefixHeading)
                            ViewHelper.setErrorMessageColor(context, context.mContentViewBinding.prefixSp)
                            ViewHelper.setErrorMessageColor(context, context.mContentViewBinding.prefixError)
                            context.mContentViewBinding.prefixSp.performClick()
                        }
                        valid = false
                    } else {
                        context.mContentViewBinding.prefixError.apply {
                            visibility = View.GONE
                            text = null
                        }
                    }
                } else {
                    if (prefixValue.isNotBlank()) {
                        context.mContentViewBinding.prefix.run {
                            isErrorEnabled = false
                            error = null
                        }
                    } else {
                        context.mContentViewBinding.prefix.run {
                            error = "${context.getString(R.string.name_prefix)} ${context.getString(R.string.is_required)}"
                            ViewHelper.setErrorMessageColor(context, this)
                            context.mContentViewBinding.prefix.requestFocus()
                        }
                        valid = false
                    }
                }
            }
        }
        // True only if no executed check failed. Checks skipped by their flags count as passing.
        return valid
    }
}

// The account form's fields under the names validate uses
private val CustomerFormBinding.firstName get() = passwordLayout
/**
 * Each getter returns the named binding view on every access. validate looks them up again at each
 * use rather than holding references.
 */
private val CustomerFormBinding.lastName get() = streetLayout
private val CustomerFormBinding.email get() = phoneLayout
private val CustomerFormBinding.mobile get() = zipLayout
private val CustomerFormBinding.dateOfBirth get() = emailLayout
private val CustomerFormBinding.taxVatNumber get() = confirmLayout
private val CustomerFormBinding.prefix get() = companyLayout
/**
 * prefixSp, prefixError and prefixHeading back the spinner form of the prefix check. validate
 * recolors all three, opens the spinner and toggles the error view between VISIBLE and GONE.
 */
private val CustomerFormBinding.prefixSp get() = regionSpinner
private val CustomerFormBinding.prefixError get() = errorText
private val CustomerFormBinding.prefixHeading get() = hintText
private val CustomerFormBinding.suffix get() = faxLayout
/**
 * The suffix trio mirrors the prefix trio: spinner, error text and heading, handled the same way
 * when suffixHasOptions is true.
 */
private val CustomerFormBinding.suffixSp get() = typeSpinner
private val CustomerFormBinding.suffixError get() = labelText
private val CustomerFormBinding.suffixHeading get() = helperText
/**
 * The gender label, spinner and error text, used only when gender is both visible and required.
 */
private val CustomerFormBinding.gender get() = titleText
private val CustomerFormBinding.genderSp get() = countrySpinner
private val CustomerFormBinding.genderError get() = subtitleText
/**
 * The three password layouts. currentPassword is touched when either change flag is set,
 * newPassword and confirmNewPassword only when passwordChanged is set.
 */
private val CustomerFormBinding.currentPassword get() = lastNameLayout
private val CustomerFormBinding.newPassword get() = stateLayout
private val CustomerFormBinding.confirmNewPassword get() = firstNameLayout
