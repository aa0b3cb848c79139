package com.lorvilia.mobikul.presenters

import android.content.Intent
import com.lorvilia.mobikul.network.ApiClient
import android.widget.RadioGroup
import android.widget.Toast
import com.google.gson.Gson
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.activities.OrderPlacedActivity
import com.lorvilia.mobikul.activities.WebPaymentActivity
import com.lorvilia.mobikul.checkout.CheckoutData
import com.lorvilia.mobikul.checkout.OrderDetails
import com.lorvilia.mobikul.fragments.BillingAddressFragment
import com.lorvilia.mobikul.helpers.SessionHelper
import com.lorvilia.mobikul.helpers.ToastHelper

/**
 * Handler of the billing and payment step of checkout. Continue places the order with the chosen
 * payment method (the n-th button of the payment radio group is the n-th method), or asks for one. An order paid on
 * the web goes through WebPaymentActivity first (request code 1012), whose result hands back its
 * launch intent with the order under "saveOrderResponse" for OrderPlacedActivity.
 */
class AddEditAddressHandler(@JvmField val fragment: BillingAddressFragment) {

    fun getSelectedBilling(): CheckoutData? = fragment.binding.config

    fun onChangeAddressClick() {
        showAddressChoice(fragment, fragment.binding.config!!.options)
    }

    fun onContinueClick() {
        val context = fragment.context!!
        val binding = fragment.binding
        val config = binding.config!!
        val methods = binding.settings!!.paymentMethods
        val group: RadioGroup = binding.optionGroup
        val checked = group.indexOfChild(group.findViewById(group.checkedRadioButtonId))
        val paymentMethod = methods.getOrNull(checked)?.code
            ?: return ToastHelper.showToast(context, context.getString(R.string.payment_method_select_error), Toast.LENGTH_LONG)
        fragment.setLoading(true)
        ApiClient.api().placeOrder(SessionHelper.getStoreId(context), SessionHelper.getCustomerToken(context), SessionHelper.getQuoteId(context),
            paymentMethod, if (config.sameAddress) 1 else 0, config.selectedOption?.itemId ?: "", Gson().toJson(config.addressData))
            .subscribeOnMain(ResultObserver<OrderDetails>(context, { fragment.setLoading(false) }) { order ->
                SessionHelper.setQuoteId(context, 0)
                val activity = fragment.activity!!
                if (order.webview) {
                    activity.startActivityForResult(Intent(activity, WebPaymentActivity::class.java)
                        .putExtra("startPaymentUrl", order.redirectUrl)
                        .putStringArrayListExtra("paymentSuccessUrl", order.successUrls)
                        .putStringArrayListExtra("paymentCancelUrl", order.cancelUrls)
                        .putStringArrayListExtra("paymentFailureUrl", order.failureUrls)
                        .putExtra("saveOrderResponse", order), 1012)
                } else {
                    activity.startActivity(Intent(activity, OrderPlacedActivity::class.java).putExtra("saveOrderResponse", order))
                    activity.finish()
                }
            })
    }
}
