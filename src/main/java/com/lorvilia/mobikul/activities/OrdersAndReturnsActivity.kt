/*
 * Lets the user look up orders by either email or zip code. onCreate fills the spinner with these
 * two choices, attaches OrderBySpinnerListener, and binds an OrdersLookupPresenter built with this
 * activity as the handler. The listener keeps searchType in step with the spinner and shows only
 * the matching input field.
 */
package com.lorvilia.mobikul.activities

import android.os.Bundle
import android.view.Menu
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingUtil
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.databinding.AddressFormBinding
import com.lorvilia.mobikul.presenters.OrdersLookupPresenter

class OrdersAndReturnsActivity : com.lorvilia.mobikul.activities.BaseActivity() {

    /**
     * Holds either "email" or "zip". It starts as "email" to match position 0, the spinner's first
     * entry.
     */
    var searchType = "email"
    lateinit var mContentViewBinding: AddressFormBinding

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        mContentViewBinding = DataBindingUtil.setContentView(this, R.layout.activity_orders_and_returns)
        supportActionBar?.title = getString(R.string.activity_title_orders_and_return)
        with(mContentViewBinding){
            // populating the spinner
            val tempList = arrayListOf<String>(getString(R.string.email), getString(R.string.zip_code))
            orderBySpinner.adapter = ArrayAdapter(this@OrdersAndReturnsActivity, android.R.layout.simple_spinner_dropdown_item, tempList)
            orderBySpinner.onItemSelectedListener = OrderBySpinnerListener()
            setHandler(OrdersLookupPresenter(this@OrdersAndReturnsActivity))
        }
    }

    inner class OrderBySpinnerListener : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
            // Any index other than 0 falls to the zip branch, so a third spinner entry would also
            // be handled as zip.
            if (position == 0) {
                searchType = "email"
                with(mContentViewBinding){
                    emailTil.visibility = View.VISIBLE
                    zipTil.visibility = View.GONE
                }
            } else {
                searchType = "zip"
                with(mContentViewBinding) {
                    emailTil.visibility = View.GONE
                    zipTil.visibility = View.VISIBLE
                }
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>) {}
    }

    /**
     * Returning true without inflating anything leaves the menu empty for this screen.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }
}
