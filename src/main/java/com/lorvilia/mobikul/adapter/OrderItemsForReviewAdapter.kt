/*
 * Lists OrderProduct entries in the review layout of a bottom sheet, inflating from the fragment's
 * context and giving each row its product plus a ProfileFragmentHolder that holds the bottom sheet
 * itself.
 */
package com.lorvilia.mobikul.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.databinding.ShimmerSectionAltBinding
import com.lorvilia.mobikul.fragments.OrderItemsBottomSheet
import com.lorvilia.mobikul.presenters.ProfileFragmentHolder
import com.lorvilia.mobikul.models.OrderProduct

class OrderItemsForReviewAdapter(private val mFragmentContext : OrderItemsBottomSheet, private val mListData : ArrayList<OrderProduct>) : RecyclerView.Adapter<OrderItemsForReviewAdapter.OrderItemsForReviewViewHolder>(){
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderItemsForReviewViewHolder {
        // Reads mFragmentContext.context at each call, which is null while the bottom sheet is not
        // attached, so rows should only be created while it is attached.
        return OrderItemsForReviewViewHolder(LayoutInflater.from(mFragmentContext.context).inflate(R.layout.item_order_items_for_review, parent, false))
    }

    override fun onBindViewHolder(holder: OrderItemsForReviewViewHolder, position: Int) {
        val item =  mListData[position]
        holder.binding?.setShimmerData(item)
        // A new ProfileFragmentHolder is built per bind from the same fragment, so every row's
        // handler refers to that one bottom sheet.
        holder.binding?.setHandler(ProfileFragmentHolder(mFragmentContext))
        holder.binding?.executePendingBindings()
    }

    override fun getItemCount() = mListData.size

    class OrderItemsForReviewViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: ShimmerSectionAltBinding? = DataBindingUtil.bind(itemView)
    }
}
