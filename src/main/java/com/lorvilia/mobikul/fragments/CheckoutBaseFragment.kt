package com.lorvilia.mobikul.fragments

import com.lorvilia.mobikul.activities.CheckoutActivity
import com.lorvilia.mobikul.checkout.CheckoutData
import com.lorvilia.mobikul.checkout.SelectOption
import com.lorvilia.mobikul.helpers.LocaleHelper
import com.lorvilia.mobikul.helpers.NetworkUtils
import com.lorvilia.mobikul.helpers.ToastHelper
import com.lorvilia.mobikul.model.BaseResponse
import com.lorvilia.mobikul.models.CustomerAddresses
import com.lorvilia.mobikul.network.ApiClient
import com.lorvilia.mobikul.network.ApiDetails
import com.lorvilia.mobikul.network.NetworkSubscriber
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Base of the checkout steps (shipping and billing) hosted by CheckoutActivity.
 */
open class CheckoutBaseFragment : BaseFragment() {

    /** The activity that coordinates the steps. */
    val presenter: CheckoutActivity
        get() = activity as CheckoutActivity

    /**
     * Offers the signed-in customer's saved addresses as the step's choices, the default one for
     * the step chosen; a guest has none and types a new address.
     */
    fun loadAddresses(checkoutData: CheckoutData, billing: Boolean, onLoaded: () -> Unit) {
        val context = context ?: return
        if (!LocaleHelper.isLoggedIn(context)) {
            onLoaded()
            return
        }
        presenter.setLoading(true)
        ApiClient.getClient().create(ApiDetails::class.java)
            .getAddressBook(LocaleHelper.getStoreId(context), LocaleHelper.getCustomerToken(context))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : NetworkSubscriber<CustomerAddresses>(context, true) {
                override fun onSuccess(response: BaseResponse) {
                    super.onSuccess(response)
                    if (this@CheckoutBaseFragment.context == null) return
                    presenter.setLoading(false)
                    val addresses = response as CustomerAddresses
                    val first = if (billing) addresses.billingAddress else addresses.shippingAddress
                    checkoutData.addressList.clear()
                    for (address in listOf(first, addresses.shippingAddress, addresses.billingAddress) + addresses.additionalAddress) {
                        if (address.id.isNotEmpty() && checkoutData.addressList.none { it.itemId == address.id }) {
                            checkoutData.addressList.add(SelectOption().also { it.itemId = address.id; it.value = address.value })
                        }
                    }
                    checkoutData.hasAddress = checkoutData.addressList.isNotEmpty()
                    if (checkoutData.hasAddress) checkoutData.selectAddress(checkoutData.addressList[0].itemId) else checkoutData.notifyChange()
                    onLoaded()
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    if (this@CheckoutBaseFragment.context == null) return
                    presenter.setLoading(false)
                    ToastHelper.showToast(this@CheckoutBaseFragment.context!!, NetworkUtils.getErrorMessage(context, e), 1)
                }
            })
    }
}
