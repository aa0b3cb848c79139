/*
 * Runs the shipping step. On first creation it loads the saved addresses, preselects the first
 * choice and then asks for the shipping methods of that address. Each later address change, picked
 * from the list or typed into the form, triggers the methods request again, and each reply
 * replaces the drawn radio rows and clears the chosen method. The response is cached in the
 * fragment so a rebuilt view can be filled without a new request; the chosen method code is
 * written into CheckoutData when a row is tapped.
 */
package com.lorvilia.mobikul.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.google.gson.Gson
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.checkout.CheckoutData
import com.lorvilia.mobikul.checkout.ItemError
import com.lorvilia.mobikul.checkout.SelectOption
import com.lorvilia.mobikul.checkout.ShippingMethodsResponse
import com.lorvilia.mobikul.databinding.RadioOptionBinding
import com.lorvilia.mobikul.databinding.ScrollRadioBinding
import com.lorvilia.mobikul.helpers.DialogHelper
import com.lorvilia.mobikul.helpers.LocaleHelper
import com.lorvilia.mobikul.helpers.NetworkUtils
import com.lorvilia.mobikul.helpers.ToastHelper
import com.lorvilia.mobikul.model.BaseResponse
import com.lorvilia.mobikul.models.CustomerAddress
import com.lorvilia.mobikul.network.ApiClient
import com.lorvilia.mobikul.network.NetworkSubscriber
import com.lorvilia.mobikul.presenters.CheckoutPresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The shipping step: where the order goes (a saved address or a new one) and how (the shipping
 * methods the server offers for that address).
 */
class CheckoutFragment : CheckoutBaseFragment() {

    lateinit var mContentViewBinding: ScrollRadioBinding
    lateinit var presenter: CheckoutPresenter
    val checkoutData = CheckoutData()
    private var shippingMethods: ShippingMethodsResponse? = null
    private var loaded = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mContentViewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_shipping_info, container, false)
        presenter = CheckoutPresenter(this)
        // checkoutData belongs to the fragment, so a rebuilt view shows the same address and
        // method state.
        mContentViewBinding.setCartModel(checkoutData)
        mContentViewBinding.setHandler(presenter)
        return mContentViewBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (!loaded) {
            loaded = true
            loadAddresses(checkoutData, checkoutData.shippingOptions, false) {
                // Methods are requested only after the addresses are in, since the request needs
                // the selected address id.
                checkoutData.shippingOptions.firstOrNull()?.let { checkoutData.selectAddress(checkoutData.shippingOptions, it.itemId, checkoutData.address) }
                loadShippingMethods()
            }
        } else {
            // A rebuilt view gets the cached reply bound and its rows drawn again; the chosen
            // method code survives, so its row comes back checked.
            shippingMethods?.let {
                mContentViewBinding.setCheckoutModel(it)
                showShippingMethods(it)
            }
        }
    }

    /** A row of the address list was tapped: it becomes the shipping address, and the list closes. */
    fun onAddressSelected(address: SelectOption?) {
        // Closed first, so a null selection still dismisses the list without a new request.
        DialogHelper.dismissDialog(checkoutActivity)
        if (address == null) return
        checkoutData.selectAddress(checkoutData.shippingOptions, address.itemId, checkoutData.address)
        loadShippingMethods()
    }

    /** The address typed into the address form (request 1008) becomes the one the order ships to. */
    fun onAddressSaved(address: CustomerAddress) {
        checkoutData.address = address
        checkoutData.selectAddress(checkoutData.shippingOptions, "new", address)
        // Any earlier method choice is cleared once the reply for this address arrives.
        loadShippingMethods()
    }

    /** Asks the server which shipping methods serve the chosen address. */
    fun loadShippingMethods() {
        val context = context ?: return
        val addressId = checkoutData.selectedAddress.itemId
        // With the id "0" no request is made, and the previous rows stay on screen.
        if (addressId == "0") return
        setLoading(true)
        // A typed address has no saved id, so it is sent as JSON under the id "new"; a saved one
        // is referred to by its id alone, and the address text goes empty.
        ApiClient.api()
            .getShippingMethods(LocaleHelper.getStoreId(context), LocaleHelper.getCustomerToken(context), LocaleHelper.getQuoteId(context),
                addressId, if (addressId == "new") Gson().toJson(checkoutData.address) else "")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : NetworkSubscriber<ShippingMethodsResponse>(context, true) {
                override fun onSuccess(response: BaseResponse) {
                    super.onSuccess(response)
                    if (this@CheckoutFragment.context == null) return
                    setLoading(false)
                    // A reply flagged as failed shows its message but is still bound and drawn.
                    if (!response.success) {
                        ToastHelper.showToast(this@CheckoutFragment.context!!, response.message, Toast.LENGTH_LONG)
                    }
                    // Cleared before drawing, so a method chosen for the previous address does not
                    // stay selected.
                    checkoutData.selectedShippingMethod = ""
                    shippingMethods = response as ShippingMethodsResponse
                    mContentViewBinding.setCheckoutModel(response)
                    showShippingMethods(response)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    if (this@CheckoutFragment.context == null) return
                    setLoading(false)
                    ToastHelper.showToast(this@CheckoutFragment.context!!, NetworkUtils.getErrorMessage(context, e), Toast.LENGTH_LONG)
                }
            })
    }

    /** One radio row per method; choosing one makes it the order's shipping method. */
    private fun showShippingMethods(response: ShippingMethodsResponse) {
        val group = mContentViewBinding.shippingMethodRg
        // Old rows are removed so repeated replies do not stack.
        group.removeAllViews()
        val rows = ArrayList<RadioOptionBinding>()
        // Methods of all groups in the reply are flattened into one run of rows, in reply order.
        for (method: ItemError in response.shippingMethods.flatMap { it.methods }) {
            val row = DataBindingUtil.inflate<RadioOptionBinding>(layoutInflater, R.layout.item_checkout_shipping_method, group, false)
            row.setPaymentMethod(method)
            row.executePendingBindings()
            // A method that carries an error text is shown but cannot be chosen.
            row.radioButton.isEnabled = method.error.isEmpty()
            row.radioButton.isChecked = method.code == checkoutData.selectedShippingMethod
            row.radioButton.setOnClickListener {
                checkoutData.selectedShippingMethod = method.code
                // Exclusivity is kept by hand: tapping a row checks it and unchecks every other
                // row from this reply, compared by identity.
                for (other in rows) other.radioButton.isChecked = other === row
            }
            rows.add(row)
            group.addView(row.root)
        }
    }
}
