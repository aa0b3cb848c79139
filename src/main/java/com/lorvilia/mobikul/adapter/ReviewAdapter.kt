/*
 * Lists CheckoutItem entries from mListData in a RecyclerView using the item_order_product_review
 * layout. Each bound row gets its CheckoutItem plus a ContextHolder2 created from mContext, and
 * the binding is flushed at once so a recycled row shows the new item straight away.
 */
package com.lorvilia.mobikul.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.databinding.ShimmerListBinding
import com.lorvilia.mobikul.checkout.CheckoutItem
import com.lorvilia.mobikul.presenters.ContextHolder2
import java.util.ArrayList

class ReviewAdapter(private val mContext: Context, private val mListData: ArrayList<CheckoutItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_order_product_review, parent, false)
        return ReviewViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast relies on onCreateViewHolder returning ReviewViewHolder for every viewType.
        val viewHolder = holder as ReviewViewHolder
        val item = mListData[position]
        viewHolder.binding?.setData(item)
        viewHolder.binding?.setHandler(ContextHolder2(mContext))
        viewHolder.binding?.executePendingBindings()
    }

    override fun getItemCount(): Int = mListData.size

    class ReviewViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Nullable, so each bind step in onBindViewHolder is skipped if no binding was produced.
         */
        val binding: ShimmerListBinding?

        init {
            binding = DataBindingUtil.bind(itemView)
        }
    }
}
