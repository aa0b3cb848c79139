/*
 * Shows ProductItem cards from mListData in a RecyclerView, one item_related_product row per item.
 * Each row's binding gets its position, the item, and a ProductActionHandler built from the
 * context and the full list rather than from the single item.
 */
package com.lorvilia.mobikul.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.databinding.ProductCardBaseBinding
import com.lorvilia.mobikul.product.ProductItem
import com.lorvilia.mobikul.presenters.ProductActionHandler
import java.util.ArrayList

class RelatedProductAdapter(private val mContext: Context, private val mListData: ArrayList<ProductItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_related_product, viewGroup, false)
        return RelatedProductViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as RelatedProductViewHolder
        val item = mListData[position]
        // The stored position is the one at bind time; if items move without a rebind, the row
        // keeps the old index.
        viewHolder.binding?.setPosition(position)
        viewHolder.binding?.setItem(item)
        viewHolder.binding?.setHandler(ProductActionHandler(mContext, mListData))
        viewHolder.binding?.executePendingBindings()
    }

    override fun getItemCount(): Int {
        return mListData.size
    }

    class RelatedProductViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: ProductCardBaseBinding?

        init {
            this.binding = DataBindingUtil.bind(itemView)
        }
    }
}
