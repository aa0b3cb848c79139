package com.lorvilia.mobikul.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.checkout.CheckoutData
import com.lorvilia.mobikul.checkout.OrderDetails
import com.lorvilia.mobikul.databinding.CheckoutProgressBaseBinding
import com.lorvilia.mobikul.fragments.AddressListFragment
import com.lorvilia.mobikul.fragments.BillingAddressFragment
import com.lorvilia.mobikul.fragments.CheckoutFragment
import com.lorvilia.mobikul.models.CustomerAddress

/**
 * Checkout in two steps, each a fragment in the container under its class's simple name: the
 * shipping address and method (skipped for a virtual cart), then the billing address, the payment
 * method and the order review. A placed order is paid on the web when the payment method asks for
 * it, and ends on the order-placed screen.
 */
class CheckoutActivity : BaseActivity() {

    lateinit var mContentViewBinding: CheckoutProgressBaseBinding
    var isVirtualCart = false
    private var placedOrder: OrderDetails? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContentViewBinding = DataBindingUtil.setContentView(this, R.layout.activity_checkout)
        isVirtualCart = intent.getBooleanExtra("isVirtualCart", false)
        if (isVirtualCart) {
            showStep(BillingAddressFragment(), BillingAddressFragment::class.java.simpleName, false)
        } else {
            showStep(CheckoutFragment(), CheckoutFragment::class.java.simpleName, false)
        }
    }

    /** The shipping step is done: on to billing and payment; back returns to the shipping step. */
    fun showShippingMethod(selectedShippingMethod: String, cartModel: CheckoutData?) {
        val billing = BillingAddressFragment()
        val arguments = Bundle()
        arguments.putString("selectedShippingMethod", selectedShippingMethod)
        billing.arguments = arguments
        showStep(billing, BillingAddressFragment::class.java.simpleName, true)
    }

    fun getSelectedShipping(): CheckoutData? =
        (supportFragmentManager.findFragmentByTag(CheckoutFragment::class.java.simpleName) as CheckoutFragment?)?.checkoutData

    fun getSelectedBilling(): CheckoutData? =
        (supportFragmentManager.findFragmentByTag(BillingAddressFragment::class.java.simpleName) as BillingAddressFragment?)?.checkoutData

    /** Lists the step's saved addresses over it; choosing one closes the list again. */
    fun showAddressList(checkoutData: CheckoutData) {
        val addressList = AddressListFragment()
        addressList.checkoutData = checkoutData
        supportFragmentManager.beginTransaction().add(R.id.container, addressList, AddressListFragment::class.java.simpleName)
            .addToBackStack(AddressListFragment::class.java.simpleName).c()
    }

    private fun showStep(step: androidx.fragment.app.Fragment, tag: String, addToBackStack: Boolean) {
        val transaction = supportFragmentManager.beginTransaction().b(R.id.container, step, tag)
        if (addToBackStack) transaction.addToBackStack(tag)
        transaction.c()
        val billing = step is BillingAddressFragment
        mContentViewBinding.shippingPageIndicator.isSelected = !billing
        mContentViewBinding.paymentPageIndicator.isSelected = billing
        mContentViewBinding.shippingPageIndicator.visibility = if (isVirtualCart) View.GONE else View.VISIBLE
    }

    fun setLoading(loading: Boolean) {
        mContentViewBinding.setShowProgress(loading)
    }

    /** Pays a placed order on the web when its payment method asks for it, else shows it as placed. */
    fun onOrderPlaced(order: OrderDetails) {
        placedOrder = order
        if (order.webview && order.redirectUrl.isNotEmpty()) {
            val intent = Intent(this, WebPaymentActivity::class.java)
            intent.putExtra("startPaymentUrl", order.redirectUrl)
            intent.putStringArrayListExtra("paymentSuccessUrl", order.successUrls)
            intent.putStringArrayListExtra("paymentCancelUrl", order.cancelUrls)
            intent.putStringArrayListExtra("paymentFailureUrl", order.failureUrls)
            startActivityForResult(intent, WEB_PAYMENT)
        } else {
            showOrderPlaced(order)
        }
    }

    private fun showOrderPlaced(order: OrderDetails) {
        val intent = Intent(this, OrderPlacedActivity::class.java)
        intent.putExtra("saveOrderResponse", order)
        startActivity(intent)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == WEB_PAYMENT) {
            val order = placedOrder
            if (resultCode == Activity.RESULT_OK && order != null) showOrderPlaced(order)
        } else if (requestCode == 1008 && resultCode == Activity.RESULT_OK && data != null) {
            val address = data.getParcelableExtra<CustomerAddress>("addressData") ?: return
            (supportFragmentManager.findFragmentByTag(BillingAddressFragment::class.java.simpleName) as BillingAddressFragment?)
                ?.onAddressSaved(address)
                ?: (supportFragmentManager.findFragmentByTag(CheckoutFragment::class.java.simpleName) as CheckoutFragment?)
                    ?.onAddressSaved(address)
        }
    }

    companion object {
        private const val WEB_PAYMENT = 1009
    }
}
