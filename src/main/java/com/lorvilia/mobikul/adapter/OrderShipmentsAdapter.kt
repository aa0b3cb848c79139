/*
 * Lists ShipmentRecord entries for a shipments fragment; each row binds its record and a new
 * ShipmentTrackingPresenter that wraps the fragment, and rows are inflated from the fragment's
 * context.
 */
package com.lorvilia.mobikul.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.databinding.ShipmentBinding
import com.lorvilia.mobikul.fragments.ShipmentsFragment
import com.lorvilia.mobikul.presenters.ShipmentTrackingPresenter
import com.lorvilia.mobikul.models.ShipmentRecord

class OrderShipmentsAdapter(private val mFragmentContext : ShipmentsFragment, private val mListData : ArrayList<ShipmentRecord>) : RecyclerView.Adapter<OrderShipmentsAdapter.OrderShipmentsViewHolder>(){
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderShipmentsViewHolder {
        // mFragmentContext.context is read on each create, so it must be non-null then, which
        // holds only while the fragment is attached.
        return OrderShipmentsViewHolder(LayoutInflater.from(mFragmentContext.context).inflate(R.layout.item_order_shipments, parent, false))
    }

    override fun onBindViewHolder(holderShipment: OrderShipmentsViewHolder, position: Int) {
        val item =  mListData[position]
        holderShipment.binding?.setShipment(item)
        // The presenter gets the fragment and not the record, so every row's presenter shares that
        // one fragment.
        holderShipment.binding?.setHandler(ShipmentTrackingPresenter(mFragmentContext))
        holderShipment.binding?.executePendingBindings()
    }

    override fun getItemCount() = mListData.size

    class OrderShipmentsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: ShipmentBinding? = DataBindingUtil.bind(itemView)
    }
}
