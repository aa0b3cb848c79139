/*
 * Renders each OrderProduct in the order-items layout, binding it as shimmer data along with a
 * ContextHolder built from the adapter's context; rows have one view type and the count follows
 * the list size.
 */
package com.lorvilia.mobikul.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.databinding.ShimmerSectionBinding
import com.lorvilia.mobikul.presenters.ContextHolder
import com.lorvilia.mobikul.models.OrderProduct

class OrderItemsAdapter(private val mContext : Context, private val mListData : ArrayList<OrderProduct>) : RecyclerView.Adapter<OrderItemsAdapter.OrderItemsViewHolder>(){
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderItemsViewHolder {
        return OrderItemsViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_order_items, parent, false))
    }

    override fun onBindViewHolder(holder: OrderItemsViewHolder, position: Int) {
        val item =  mListData[position]
        holder.binding?.setShimmerData(item)
        // A new ContextHolder is made on every bind from the context alone, so each row's handler
        // holds the context and not the row's item.
        holder.binding?.setHandler(ContextHolder(mContext))
        holder.binding?.executePendingBindings()
    }

    override fun getItemCount() = mListData.size

    class OrderItemsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: ShimmerSectionBinding? = DataBindingUtil.bind(itemView)
    }
}
