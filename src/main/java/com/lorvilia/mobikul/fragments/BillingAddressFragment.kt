package com.lorvilia.mobikul.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.databinding.DataBindingUtil
import com.google.gson.Gson
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.adapter.PriceDetailsAdapter
import com.lorvilia.mobikul.adapter.ReviewAdapter
import com.lorvilia.mobikul.checkout.CheckoutData
import com.lorvilia.mobikul.checkout.CheckoutData2
import com.lorvilia.mobikul.checkout.OrderDetails
import com.lorvilia.mobikul.checkout.SelectOption
import com.lorvilia.mobikul.databinding.SettingsBinding
import com.lorvilia.mobikul.helpers.LocaleHelper
import com.lorvilia.mobikul.helpers.NetworkUtils
import com.lorvilia.mobikul.helpers.ToastHelper
import com.lorvilia.mobikul.model.BaseResponse
import com.lorvilia.mobikul.models.CustomerAddress
import com.lorvilia.mobikul.network.ApiClient
import com.lorvilia.mobikul.network.ApiDetails
import com.lorvilia.mobikul.network.NetworkSubscriber
import com.lorvilia.mobikul.presenters.AddEditAddressHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The billing and payment step: the billing address (the shipping one, a saved one or a new one),
 * the payment method, and a review of the items and totals before the order is placed.
 */
class BillingAddressFragment : CheckoutBaseFragment() {

    lateinit var binding: SettingsBinding
    val checkoutData = CheckoutData()
    private var review: CheckoutData2? = null
    private var selectedPaymentMethod = ""
    private var loaded = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_payment_info, container, false)
        if (presenter.isVirtualCart) checkoutData.sameAddress = false
        binding.setConfig(checkoutData)
        binding.setViewModel(AddEditAddressHandler(this))
        binding.setEnabled(false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (!loaded) {
            loaded = true
            loadAddresses(checkoutData, true) {}
            loadReview()
        } else {
            review?.let { showReview(it) }
        }
    }

    fun onAddressSelected(address: SelectOption?) {
        if (address != null) checkoutData.selectAddress(address.itemId)
    }

    /** The address typed into the address form (request 1008) becomes the billing address. */
    fun onAddressSaved(address: CustomerAddress) {
        checkoutData.address = address
        checkoutData.editMode = true
        checkoutData.setSameAddress(false)
        checkoutData.selectAddress("new")
    }

    fun openAddressList() {
        presenter.showAddressList(checkoutData)
    }

    /** Fetches the items, totals and payment methods for the shipping method chosen in the step before. */
    private fun loadReview() {
        val context = context ?: return
        presenter.setLoading(true)
        ApiClient.getClient().create(ApiDetails::class.java)
            .getOrderReviewInfo(LocaleHelper.getStoreId(context), LocaleHelper.getCustomerToken(context), LocaleHelper.getQuoteId(context),
                arguments?.getString("selectedShippingMethod") ?: "", LocaleHelper.getCurrencyCode(context))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : NetworkSubscriber<CheckoutData2>(context, true) {
                override fun onSuccess(response: BaseResponse) {
                    super.onSuccess(response)
                    if (this@BillingAddressFragment.context == null) return
                    presenter.setLoading(false)
                    if (!response.success) ToastHelper.showToast(this@BillingAddressFragment.context!!, response.message, 1)
                    review = response as CheckoutData2
                    showReview(response)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    if (this@BillingAddressFragment.context == null) return
                    presenter.setLoading(false)
                    ToastHelper.showToast(this@BillingAddressFragment.context!!, NetworkUtils.getErrorMessage(context, e), 1)
                }
            })
    }

    private fun showReview(review: CheckoutData2) {
        binding.setSettings(review)
        binding.secondaryList.adapter = ReviewAdapter(context!!, review.orderReviewData.items)
        binding.primaryList.adapter = PriceDetailsAdapter(context!!, review.orderReviewData.totals)
        binding.optionGroup.setOnCheckedChangeListener(null)
        binding.optionGroup.removeAllViews()
        for (method in review.paymentMethods) {
            val button = AppCompatRadioButton(context!!)
            button.id = View.generateViewId()
            button.text = method.title
            button.tag = method.code
            binding.optionGroup.addView(button)
            if (method.code == selectedPaymentMethod) button.isChecked = true
        }
        binding.optionGroup.setOnCheckedChangeListener { group, checkedId ->
            selectedPaymentMethod = group.findViewById<View>(checkedId)?.tag as String? ?: ""
        }
        binding.setEnabled(review.paymentMethods.isNotEmpty())
    }

    /** Places the order with the chosen payment method and billing address; the host goes on to payment. */
    fun placeOrder() {
        val context = context ?: return
        if (selectedPaymentMethod.isEmpty()) {
            ToastHelper.showToast(context, getString(R.string.payment_method_select_error), 1)
            return
        }
        val billingAddressId = if (checkoutData.sameAddress) "" else checkoutData.selectedAddress.itemId
        if (billingAddressId == "0") {
            ToastHelper.showToast(context, getString(R.string.billing_address_select_error), 1)
            return
        }
        presenter.setLoading(true)
        ApiClient.getClient().create(ApiDetails::class.java)
            .placeOrder(LocaleHelper.getStoreId(context), LocaleHelper.getCustomerToken(context), LocaleHelper.getQuoteId(context),
                selectedPaymentMethod, checkoutData.sameAddress, billingAddressId,
                if (billingAddressId == "new") Gson().toJson(checkoutData.address) else "")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : NetworkSubscriber<OrderDetails>(context, true) {
                override fun onSuccess(response: BaseResponse) {
                    super.onSuccess(response)
                    if (this@BillingAddressFragment.context == null) return
                    presenter.setLoading(false)
                    if (response.success) {
                        LocaleHelper.setQuoteId(context, 0)
                        presenter.onOrderPlaced(response as OrderDetails)
                    } else {
                        ToastHelper.showToast(context, response.message, 1)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    if (this@BillingAddressFragment.context == null) return
                    presenter.setLoading(false)
                    ToastHelper.showToast(context, NetworkUtils.getErrorMessage(context, e), 1)
                }
            })
    }
}
