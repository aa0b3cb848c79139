/*
 * Shows the invoice list of one order from its parcelled OrderDetail argument, and hands the
 * fragment itself to InvoicesAdapter for row actions.
 */
package com.lorvilia.mobikul.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.adapter.InvoicesAdapter
import com.lorvilia.mobikul.databinding.OrderListBaseBinding
import com.lorvilia.mobikul.models.OrderDetail

/**
 * The invoices of the "orderDetails" argument; a row opens that invoice in an InvoiceFragment.
 */
class InvoicesFragment : CachedFragment() {

    lateinit var mContentViewBinding: OrderListBaseBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mContentViewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_invoices, container, false)
        return mContentViewBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Both the argument bundle and the parcel must be present; if either is missing, the !!
        // throws.
        val orderDetail = arguments!!.getParcelable<OrderDetail>("orderDetails")!!
        mContentViewBinding.setOrderDetail(orderDetail)
        mContentViewBinding.invoicesRecycler.adapter = InvoicesAdapter(this, orderDetail.invoiceList)
        // Nested scrolling is off, so the list does not run its own nested scroll inside the page.
        mContentViewBinding.invoicesRecycler.isNestedScrollingEnabled = false
    }

    companion object
}
