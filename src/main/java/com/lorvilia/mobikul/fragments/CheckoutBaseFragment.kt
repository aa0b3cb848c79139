/*
 * Gives the checkout steps their shared pieces: the hosting CheckoutActivity, whose loader
 * setLoading drives, and loadAddresses, which turns the customer's address book into a list of
 * choices. loadAddresses is asynchronous and reports back through its onLoaded callback, which the
 * steps use to preselect an address and start their next request.
 */
package com.lorvilia.mobikul.fragments

import android.widget.Toast
import com.lorvilia.mobikul.activities.CheckoutActivity
import com.lorvilia.mobikul.checkout.CheckoutData
import com.lorvilia.mobikul.checkout.SelectOption
import com.lorvilia.mobikul.helpers.LocaleHelper
import com.lorvilia.mobikul.helpers.NetworkUtils
import com.lorvilia.mobikul.helpers.ToastHelper
import com.lorvilia.mobikul.model.BaseResponse
import com.lorvilia.mobikul.models.CustomerAddresses
import com.lorvilia.mobikul.network.ApiClient
import com.lorvilia.mobikul.network.NetworkSubscriber
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Base of the checkout steps (shipping and billing) hosted by CheckoutActivity.
 */
open class CheckoutBaseFragment : BaseFragment() {

    /** The activity that holds the steps. */
    val checkoutActivity: CheckoutActivity
        get() = activity as CheckoutActivity

    fun setLoading(loading: Boolean) {
        checkoutActivity.setLoading(loading)
    }

    /**
     * Offers the signed-in customer's saved addresses as the step's choices, the step's default
     * address first; a guest has none and types a new address.
     */
    fun loadAddresses(checkoutData: CheckoutData, choices: ArrayList<SelectOption>, billing: Boolean, onLoaded: () -> Unit) {
        // Without an attached context, neither the request nor onLoaded runs.
        val context = context ?: return
        if (!LocaleHelper.isLoggedIn(context)) {
            // A guest gets no request; choices and hasAddress are left as they were.
            onLoaded()
            return
        }
        setLoading(true)
        ApiClient.api()
            .getAddressBook(LocaleHelper.getStoreId(context), LocaleHelper.getCustomerToken(context))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : NetworkSubscriber<CustomerAddresses>(context, true) {
                override fun onSuccess(response: BaseResponse) {
                    super.onSuccess(response)
                    if (this@CheckoutBaseFragment.context == null) return
                    setLoading(false)
                    val addresses = response as CustomerAddresses
                    val first = if (billing) addresses.billingAddress else addresses.shippingAddress
                    choices.clear()
                    // Candidates come in this order: the step's default, shipping, billing, then
                    // the extra addresses. Empty ids are skipped, and an id already present is not
                    // added twice. For example, with billing true, billing id 12, shipping id 12
                    // and extras 7 and 12, the choices are 12 then 7.
                    for (address in listOf(first, addresses.shippingAddress, addresses.billingAddress) + addresses.additionalAddress) {
                        if (address.id.isNotEmpty() && choices.none { it.itemId == address.id }) {
                            choices.add(SelectOption().also { it.itemId = address.id; it.value = address.value })
                        }
                    }
                    // Reflects the filled list; an address book holding only empty ids leaves it
                    // false.
                    checkoutData.hasAddress = choices.isNotEmpty()
                    onLoaded()
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    if (this@CheckoutBaseFragment.context == null) return
                    // On failure onLoaded is not called, so the step makes no preselection.
                    setLoading(false)
                    ToastHelper.showToast(this@CheckoutBaseFragment.context!!, NetworkUtils.getErrorMessage(context, e), Toast.LENGTH_LONG)
                }
            })
    }
}
