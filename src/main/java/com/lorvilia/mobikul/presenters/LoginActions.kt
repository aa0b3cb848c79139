package com.lorvilia.mobikul.presenters

import android.widget.Toast
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.activities.LoginAndSignUpActivity
import com.lorvilia.mobikul.fragments.LoginFragment
import com.lorvilia.mobikul.fragments.OrderPlacedFragment
import com.lorvilia.mobikul.helpers.ToastHelper

/** Handler of the login and sign-up screen: switches between the two sheets. */
class LoginActions(private val activity: LoginAndSignUpActivity) {

    fun onClickLogin() {
        LoginFragment().show(activity.supportFragmentManager, LoginFragment::class.java.simpleName)
    }

    fun createAccount() {
        OrderPlacedFragment().show(activity.supportFragmentManager, OrderPlacedFragment::class.java.simpleName)
    }

    /** No Google or Facebook sign-in service is part of this build. */
    fun onGoogleLogin() {
        ToastHelper.showToast(activity, activity.getString(R.string.something_went_wrong), Toast.LENGTH_LONG)
    }

    fun onFacebookLogin() {
        ToastHelper.showToast(activity, activity.getString(R.string.something_went_wrong), Toast.LENGTH_LONG)
    }
}
