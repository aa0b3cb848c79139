/*
 * Binds each compared product to an add-to-cart row in a RecyclerView, using one layout for every
 * item.
 */
package com.lorvilia.mobikul.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.databinding.ProductActionBinding
import com.lorvilia.mobikul.product.ProductItem
import com.lorvilia.mobikul.presenters.ProductActionHandler

class CompareAddToCartAdapter(
        private val mContext: Context,
        private val mListData: ArrayList<ProductItem>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * p0 is the parent. Passing it with attachToRoot false gives the row the parent's layout
     * params without adding it, since RecyclerView attaches rows itself.
     */
    override fun onCreateViewHolder(p0: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CompareAddToCartViewHolder(LayoutInflater
                .from(mContext)
                .inflate(R.layout.item_compare_products_add_to_cart, p0, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as CompareAddToCartViewHolder
        val product = mListData[position]

        viewHolder.binding?.setProduct(product)
        // Each bind creates a new ProductActionHandler over the whole list, so handlers are not
        // shared between rows.
        viewHolder.binding?.setHandler(ProductActionHandler(mContext, mListData))

        viewHolder.binding?.executePendingBindings()
    }

    override fun getItemCount(): Int {
        return mListData.size
    }

    class CompareAddToCartViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * If bind returns null, the safe calls in onBindViewHolder leave the row unbound.
         */
        val binding: ProductActionBinding? = DataBindingUtil.bind(itemView)
    }
}
