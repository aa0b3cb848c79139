/*
 * Binds each compared product, its position and a ProductActionHandler over the full list to a
 * single row layout inside a RecyclerView.
 */
package com.lorvilia.mobikul.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.databinding.HomeShimmerBinding
import com.lorvilia.mobikul.product.ProductItem
import com.lorvilia.mobikul.presenters.ProductActionHandler

class CompareProductAdapter(
        private val mContext: Context,
        private val mListData: ArrayList<ProductItem>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CompareProductViewHolder(LayoutInflater
                .from(mContext)
                .inflate(R.layout.item_compare_product_view, viewGroup, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as CompareProductViewHolder
        val product = mListData[position]

        // The position goes in with the product so the layout can use the item's index in
        // mListData. That index holds only until the list changes and the row is rebound.
        viewHolder.binding?.setPosition(position)
        viewHolder.binding?.setProduct(product)
        viewHolder.binding?.setHandler(ProductActionHandler(mContext, mListData))

        // Applies all three values immediately, so a recycled holder shows the new product in this
        // frame.
        viewHolder.binding?.executePendingBindings()
    }

    override fun getItemCount(): Int {
        return mListData.size
    }

    class CompareProductViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: HomeShimmerBinding? = DataBindingUtil.bind(itemView)
    }
}
