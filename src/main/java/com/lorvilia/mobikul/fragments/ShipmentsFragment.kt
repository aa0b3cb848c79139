/*
 * Shows the shipments of one order: the view is inflated from a data-binding layout, then, once
 * the activity exists, the OrderDetail passed in the arguments under "orderDetails" is bound to
 * the layout and its shipment list is given to a RecyclerView adapter.
 */
package com.lorvilia.mobikul.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.hardwood4pro.android.R
import com.lorvilia.mobikul.adapter.OrderShipmentsAdapter
import com.lorvilia.mobikul.databinding.ShipmentRecyclerBinding
import com.lorvilia.mobikul.models.OrderDetail

class ShipmentsFragment : CachedFragment() {

    companion object {}

    lateinit var mContentViewBinding: ShipmentRecyclerBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstance: Bundle?): View {
        mContentViewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_shipments, container, false)
        return mContentViewBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Needs arguments holding a non-null OrderDetail; missing arguments or a null parcel
        // throws here or on the next line.
        mContentViewBinding.shipmentModel = arguments!!.getParcelable("orderDetails") as OrderDetail?
        mContentViewBinding.shipmentList.adapter = OrderShipmentsAdapter(this@ShipmentsFragment, mContentViewBinding.shipmentModel!!.shipmentList)
        mContentViewBinding.shipmentList.isNestedScrollingEnabled = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
