package com.lorvilia.mobikul.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.checkout.CheckoutData
import com.lorvilia.mobikul.checkout.OrderDetails
import com.lorvilia.mobikul.databinding.CheckoutProgressBaseBinding
import com.lorvilia.mobikul.fragments.BillingAddressFragment
import com.lorvilia.mobikul.fragments.CheckoutFragment
import com.lorvilia.mobikul.models.CustomerAddress

/**
 * Checkout in two steps, each a fragment in the container under its class's simple name: the
 * shipping address and method (skipped for a virtual cart), then the billing address, the payment
 * method and the order review. An order paid on the web comes back from WebPaymentActivity
 * (request 1012) and ends on the order-placed screen.
 */
class CheckoutActivity : BaseActivity() {

    lateinit var mContentViewBinding: CheckoutProgressBaseBinding
    var isVirtualCart = false
    private var shippingStep: CheckoutFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContentViewBinding = DataBindingUtil.setContentView(this, R.layout.activity_checkout)
        isVirtualCart = intent.getBooleanExtra("isVirtualCart", false)
        mContentViewBinding.shippingPageIndicator.visibility = if (isVirtualCart) View.GONE else View.VISIBLE
        if (isVirtualCart) {
            showStep(BillingAddressFragment(), BillingAddressFragment::class.java.simpleName)
        } else {
            shippingStep = CheckoutFragment()
            showStep(shippingStep!!, CheckoutFragment::class.java.simpleName)
        }
    }

    /** The shipping step is done: on to billing and payment for the chosen shipping method. */
    fun showShippingMethod(selectedShippingMethod: String, cartModel: CheckoutData?) {
        val billing = BillingAddressFragment()
        val arguments = Bundle()
        arguments.putString("selectedShippingMethod", selectedShippingMethod)
        billing.arguments = arguments
        showStep(billing, BillingAddressFragment::class.java.simpleName)
    }

    private fun showStep(step: Fragment, tag: String) {
        supportFragmentManager.beginTransaction().replace(R.id.container, step, tag).commit()
        val billing = step is BillingAddressFragment
        mContentViewBinding.shippingPageIndicator.isSelected = !billing
        mContentViewBinding.paymentPageIndicator.isSelected = billing
    }

    fun setLoading(loading: Boolean) {
        mContentViewBinding.setShowProgress(loading)
    }

    /** Back from billing returns to the shipping step as it was left. */
    override fun onBackPressed() {
        val shipping = shippingStep
        if (shipping != null && supportFragmentManager.findFragmentByTag(BillingAddressFragment::class.java.simpleName) != null) {
            showStep(shipping, CheckoutFragment::class.java.simpleName)
        } else {
            super.onBackPressed()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK || data == null) return
        if (requestCode == 1012) {
            val order = data.getParcelableExtra<OrderDetails>("saveOrderResponse") ?: return
            startActivity(Intent(this, OrderPlacedActivity::class.java).putExtra("saveOrderResponse", order))
            finish()
        } else if (requestCode == 1008) {
            val address = data.getParcelableExtra<CustomerAddress>("addressData") ?: return
            val billing = supportFragmentManager.findFragmentByTag(BillingAddressFragment::class.java.simpleName) as BillingAddressFragment?
            if (billing != null) billing.onAddressSaved(address) else shippingStep?.onAddressSaved(address)
        }
    }
}
