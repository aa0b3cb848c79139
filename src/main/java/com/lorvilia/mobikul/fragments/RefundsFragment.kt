/*
 * Shows one order's refunds: the view is inflated with data binding, then the order from the
 * fragment arguments is bound and its credit memo list feeds a refunds adapter on the order list.
 */
package com.lorvilia.mobikul.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.adapter.OrderRefundsAdapter
import com.lorvilia.mobikul.databinding.OrderRecyclerBinding

class RefundsFragment : CachedFragment() {

    companion object {}

    lateinit var mContentViewBinding: OrderRecyclerBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mContentViewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_refunds, container, false)
        return mContentViewBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This is bound first because the adapter below reads creditmemoList from this model; the
        // order must arrive as a parcelable under "orderDetails".
        mContentViewBinding.orderModel = this.arguments!!.getParcelable("orderDetails")

        mContentViewBinding.orderList.run {
            this@run.adapter = OrderRefundsAdapter(this@RefundsFragment, mContentViewBinding.orderModel!!.creditmemoList)
            isNestedScrollingEnabled = false;
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
