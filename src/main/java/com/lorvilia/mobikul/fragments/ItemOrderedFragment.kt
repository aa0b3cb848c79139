/*
 * Fills the first order section from the OrderDetail that newInstance puts into its arguments. The
 * binding gets the order and an OrderDetailsHandlers, and two lists show the order's items and
 * totals.
 */
package com.lorvilia.mobikul.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.adapter.OrderItemsAdapter
import com.lorvilia.mobikul.adapter.OrderTotalsAdapter
import com.lorvilia.mobikul.databinding.ShippingDetailsBinding
import com.lorvilia.mobikul.models.OrderDetail
import com.lorvilia.mobikul.presenters.OrderDetailsHandlers

/**
 * The first section of an order: its addresses, methods, status, delivery details, the items
 * ordered and the totals.
 */
class ItemOrderedFragment : CachedFragment() {

    lateinit var mContentViewBinding: ShippingDetailsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mContentViewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_item_ordered, container, false)
        return mContentViewBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Needs the "orderDetails" argument, and the !! throws when it is absent, so create the
        // fragment through newInstance.
        val orderDetail = arguments!!.getParcelable<OrderDetail>("orderDetails")!!
        mContentViewBinding.setShipment(orderDetail)
        mContentViewBinding.setAddress(OrderDetailsHandlers(this))
        mContentViewBinding.itemsRecycler.adapter = OrderItemsAdapter(context!!, orderDetail.orderData.items)
        // Nested scrolling is off for both lists, so neither runs its own nested scroll inside the
        // page.
        mContentViewBinding.itemsRecycler.isNestedScrollingEnabled = false
        mContentViewBinding.trackingRecycler.adapter = OrderTotalsAdapter(context!!, orderDetail.orderData.totals)
        mContentViewBinding.trackingRecycler.isNestedScrollingEnabled = false
    }

    companion object {
        /**
         * Packs the increment id and the order under their argument keys; onActivityCreated reads
         * only "orderDetails".
         */
        fun newInstance(incrementId: String, data: OrderDetail): ItemOrderedFragment {
            val fragment = ItemOrderedFragment()
            val bundle = Bundle()
            bundle.putString("incrementId", incrementId)
            bundle.putParcelable("orderDetails", data)
            fragment.arguments = bundle
            return fragment
        }
    }
}
