package com.lorvilia.mobikul.presenters

import android.app.Activity
import com.lorvilia.mobikul.network.ApiClient
import android.content.Context
import com.lorvilia.mobikul.fragments.LoginFragment
import com.lorvilia.mobikul.helpers.SessionHelper
import com.lorvilia.mobikul.models.CustomerProfile
import com.lorvilia.mobikul.models.LoginValidator

/** Handler of the login sheet. A login takes the guest cart along and ends the login screen with RESULT_OK. */
class LoginPresenter(val fragment: LoginFragment) {

    fun login(form: LoginValidator?) {
        if (form == null || !form.validate(fragment)) return
        val context = fragment.context!!
        fragment.setLoading(true)
        ApiClient.api().login(SessionHelper.getStoreId(context), form.email, form.phone, form.password, SessionHelper.getQuoteId(context))
            .subscribeOnMain(ResultObserver<CustomerProfile>(context, { fragment.setLoading(false) }) {
                startSession(context, it)
                fragment.activity?.setResult(Activity.RESULT_OK)
                fragment.activity?.finish()
            })
    }
}

/** The customer is signed in from here on; a guest cart now belongs to the customer. */
internal fun startSession(context: Context, profile: CustomerProfile) {
    SessionHelper.setCustomerId(context, profile.customerId)
    SessionHelper.setCustomerToken(context, profile.customerToken)
    SessionHelper.setCustomerName(context, profile.customerName)
    SessionHelper.setCustomerEmail(context, profile.customerEmail)
    SessionHelper.setHeaderImageUrl(context, profile.profileImage)
    SessionHelper.setBannerImageUrl(context, profile.bannerImage)
    SessionHelper.setQuoteId(context, 0)
}
