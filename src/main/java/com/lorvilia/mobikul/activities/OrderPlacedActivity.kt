/*
 * Shows the confirmation screen after an order is saved. onCreate binds the OrderDetails passed in
 * the launching intent under "saveOrderResponse" to the layout and attaches an EmptyMarkerOne
 * handler. It then replaces the stored address with an empty CustomerAddress. Pressing back opens
 * HomeActivity rather than returning to earlier screens.
 */
package com.lorvilia.mobikul.activities

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.databinding.ActionButtonsBinding
import com.lorvilia.mobikul.helpers.LocaleHelper
import com.lorvilia.mobikul.checkout.OrderDetails
import com.lorvilia.mobikul.models.CustomerAddress
import com.lorvilia.mobikul.presenters.EmptyMarkerOne

class OrderPlacedActivity : com.lorvilia.mobikul.activities.BaseActivity() {

    lateinit var mContentViewBinding: ActionButtonsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContentViewBinding = DataBindingUtil.setContentView(this, R.layout.activity_order_placed)

        // setting the saved order response
        mContentViewBinding.setCustomerHandler(intent.getParcelableExtra<OrderDetails>("saveOrderResponse"))

        // setting the handler
        mContentViewBinding.setHandler(EmptyMarkerOne())

        // resetting the stored address
        LocaleHelper.setAddress(this, CustomerAddress())
    }

    override fun onBackPressed() {
        val intent = Intent(this, HomeActivity::class.java)
        // Together these flags clear the whole existing task before HomeActivity starts, so the
        // screens that led to this order cannot be reached with back again.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
    }
}
