/*
 * Shows each OrderItem of a shipment as a row in the shipment-items layout, binding only the item
 * through setAddress; rows get no handler, and an empty list shows no rows.
 */
package com.lorvilia.mobikul.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.databinding.AddressBinding
import com.lorvilia.mobikul.models.OrderItem

class OrderShipmentItemsAdapter(private val mContext : Context, private val mListData : ArrayList<OrderItem>) : RecyclerView.Adapter<OrderShipmentItemsAdapter.OrderShipmentItemsViewHolder>(){
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderShipmentItemsViewHolder {
        return OrderShipmentItemsViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_order_shipment_items, parent, false))
    }

    override fun onBindViewHolder(holderShipmentItems: OrderShipmentItemsViewHolder, position: Int) {
        val item = mListData[position]
        // The binding's variable is named address but receives the OrderItem itself; with a null
        // binding, this call and the next are skipped.
        holderShipmentItems.binding?.setAddress(item)
        holderShipmentItems.binding?.executePendingBindings()
    }

    override fun getItemCount() = mListData.size

    class OrderShipmentItemsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: AddressBinding? = DataBindingUtil.bind(itemView)
    }
}
