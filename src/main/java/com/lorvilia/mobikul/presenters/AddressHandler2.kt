package com.lorvilia.mobikul.presenters

import android.app.Activity
import com.lorvilia.mobikul.network.ApiClient
import com.lorvilia.mobikul.activities.LoginAndSignUpActivity
import com.lorvilia.mobikul.checkout.OrderDetails
import com.lorvilia.mobikul.fragments.OrderPlacedFragment
import com.lorvilia.mobikul.helpers.SessionHelper
import com.lorvilia.mobikul.models.CustomerProfile
import com.lorvilia.mobikul.models.RegistrationForm

/**
 * Handler of the sign-up form. After an order the form carries the order ("saveOrderResponse"
 * argument), which the new account takes over, as it takes over the guest's cart. The new customer
 * is signed in at once.
 */
class AddressHandler2(val mFragmentContext: OrderPlacedFragment) {

    fun onClickSignUp(form: RegistrationForm?) {
        if (form == null || !form.validate(mFragmentContext)) return
        val context = mFragmentContext.context!!
        val order = mFragmentContext.arguments?.getParcelable<OrderDetails>("saveOrderResponse")
        mFragmentContext.mContentViewBinding.setHasItems(true)
        ApiClient.api().createAccount(SessionHelper.getStoreId(context), form.prefix, form.firstName, form.middleName, form.lastName, form.suffix,
            form.dateOfBirth, form.taxVatNumber, form.genderIndex, form.email, form.password, form.mobile, order?.incrementId ?: "", SessionHelper.getQuoteId(context))
            .subscribeOnMain(ResultObserver<CustomerProfile>(context, { mFragmentContext.mContentViewBinding.setHasItems(false) }) {
                startSession(context, it)
                val host = mFragmentContext.activity
                mFragmentContext.close(false)
                if (host is LoginAndSignUpActivity) {
                    host.setResult(Activity.RESULT_OK)
                    host.finish()
                }
            })
    }
}
