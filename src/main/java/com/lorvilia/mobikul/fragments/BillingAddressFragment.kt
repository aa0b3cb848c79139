/*
 * Drives the billing step of checkout through a SettingsBinding. The layout shows a CheckoutData
 * config, an AddEditAddressHandler view model and an enabled flag that stays false until payment
 * methods arrive. On first creation two requests run side by side, the saved addresses through
 * loadAddresses and the order review through loadReview; when the view is rebuilt later, the
 * cached review is drawn again instead. Address choices come back through onAddressSelected and
 * onAddressSaved, both of which turn off the same-address flag.
 */
package com.lorvilia.mobikul.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.databinding.DataBindingUtil
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.adapter.PriceDetailsAdapter
import com.lorvilia.mobikul.adapter.ReviewAdapter
import com.lorvilia.mobikul.checkout.CheckoutData
import com.lorvilia.mobikul.checkout.CheckoutData2
import com.lorvilia.mobikul.checkout.SelectOption
import com.lorvilia.mobikul.databinding.SettingsBinding
import com.lorvilia.mobikul.helpers.DialogHelper
import com.lorvilia.mobikul.helpers.LocaleHelper
import com.lorvilia.mobikul.helpers.NetworkUtils
import com.lorvilia.mobikul.helpers.ToastHelper
import com.lorvilia.mobikul.model.BaseResponse
import com.lorvilia.mobikul.models.CustomerAddress
import com.lorvilia.mobikul.network.ApiClient
import com.lorvilia.mobikul.network.NetworkSubscriber
import com.lorvilia.mobikul.presenters.AddEditAddressHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The billing and payment step: the billing address (the shipping one, a saved one or a new one),
 * the payment method, and a review of the items and totals; its handler places the order.
 */
class BillingAddressFragment : CheckoutBaseFragment() {

    lateinit var binding: SettingsBinding
    lateinit var presenter: AddEditAddressHandler
    /**
     * Lives as long as the fragment, not its view, so selections survive a view rebuild and are
     * rebound in onCreateView.
     */
    val checkoutData = CheckoutData()
    private var review: CheckoutData2? = null
    /**
     * Guards the first-time loading; fields keep their values while the view is destroyed and
     * recreated.
     */
    private var loaded = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_payment_info, container, false)
        presenter = AddEditAddressHandler(this)
        // Done before loading because loadAddresses fills options in place rather than replacing
        // the list.
        checkoutData.addressList = checkoutData.options
        // A virtual cart starts with the billing address not tied to the shipping one.
        if (checkoutActivity.isVirtualCart) checkoutData.sameAddress = false
        binding.setConfig(checkoutData)
        binding.setViewModel(presenter)
        // Disabled until showReview finds at least one payment method.
        binding.setEnabled(false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (!loaded) {
            loaded = true
            // For a guest the callback runs at once; when the address request fails it never runs,
            // so no address is preselected.
            loadAddresses(checkoutData, checkoutData.options, true) {
                checkoutData.options.firstOrNull()?.let { checkoutData.selectAddress(checkoutData.options, it.itemId, checkoutData.addressData) }
            }
            loadReview()
        } else {
            // The new binding needs the review and radio buttons drawn again; with no review
            // stored, nothing is drawn here.
            review?.let { showReview(it) }
        }
    }

    /** A row of the address list was tapped: it becomes the billing address, and the list closes. */
    fun onAddressSelected(address: SelectOption?) {
        // Closed first, so a null selection still dismisses the list.
        DialogHelper.dismissDialog(checkoutActivity)
        if (address == null) return
        checkoutData.selectAddress(checkoutData.options, address.itemId, checkoutData.addressData)
        checkoutData.setSameAddress(false)
    }

    /** The address typed into the address form (request 1008) becomes the billing address. */
    fun onAddressSaved(address: CustomerAddress) {
        checkoutData.addressData = address
        checkoutData.editMode = true
        checkoutData.selectAddress(checkoutData.options, "new", address)
        checkoutData.setSameAddress(false)
    }

    /** Fetches the items, totals and payment methods for the shipping method chosen in the step before. */
    private fun loadReview() {
        val context = context ?: return
        setLoading(true)
        ApiClient.api()
            .getOrderReviewInfo(LocaleHelper.getStoreId(context), LocaleHelper.getCustomerToken(context), LocaleHelper.getQuoteId(context),
                arguments?.getString("selectedShippingMethod") ?: "", LocaleHelper.getCurrencyCode(context))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : NetworkSubscriber<CheckoutData2>(context, true) {
                override fun onSuccess(response: BaseResponse) {
                    super.onSuccess(response)
                    if (this@BillingAddressFragment.context == null) return
                    setLoading(false)
                    // A reply flagged as failed shows its message but is still stored and drawn.
                    if (!response.success) ToastHelper.showToast(this@BillingAddressFragment.context!!, response.message, Toast.LENGTH_LONG)
                    review = response as CheckoutData2
                    showReview(response)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    if (this@BillingAddressFragment.context == null) return
                    setLoading(false)
                    ToastHelper.showToast(this@BillingAddressFragment.context!!, NetworkUtils.getErrorMessage(context, e), Toast.LENGTH_LONG)
                }
            })
    }

    /** The review, and one radio button per payment method in the order the server lists them. */
    private fun showReview(review: CheckoutData2) {
        binding.setSettings(review)
        binding.secondaryList.adapter = ReviewAdapter(context!!, review.orderReviewData.items)
        binding.primaryList.adapter = PriceDetailsAdapter(context!!, review.orderReviewData.totals)
        // Cleared first so a repeated call, as after a view rebuild, does not stack a second set
        // of buttons.
        binding.optionGroup.removeAllViews()
        for (method in review.paymentMethods) {
            val button = AppCompatRadioButton(context!!)
            // Each button gets a fresh generated id, so no two buttons share one.
            button.id = View.generateViewId()
            button.text = method.title
            binding.optionGroup.addView(button)
        }
        binding.setEnabled(review.paymentMethods.isNotEmpty())
    }
}
