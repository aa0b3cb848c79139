/*
 * Feeds catalog products to a RecyclerView as list or grid rows. The choice depends on which
 * layout manager the activity's secondaryRecycler holds at the moment. getItemViewType reads it,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder casts the generic binding
 * to that layout's class before filling it.
 */
package com.lorvilia.mobikul.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.activities.CatalogActivity
import com.lorvilia.mobikul.databinding.ShimmerLoadingBinding
import com.lorvilia.mobikul.databinding.ProductCardBinding
import com.lorvilia.mobikul.product.ProductItem
import com.lorvilia.mobikul.presenters.ProductActionHandler

class CatalogProductAdapter(
        private val mContext: CatalogActivity,
        private val mListData: ArrayList<ProductItem>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Type 1 gets the list layout and any other type the grid layout. CatalogViewHolder binds
        // whatever it is given, so the concrete binding class is only known at bind time.
        return if (viewType == 1) {
            CatalogViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_catalog_product_list, parent, false))
        } else {
            CatalogViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_catalog_product_grid, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as CatalogViewHolder
        val itemInfo = mListData[position]
        // Writes the adapter position into the shared model item, so the item records the row it
        // was last bound to.
        itemInfo.selectedPosition = position

        // The cast below assumes the type matches the one the holder was created with. Switching
        // the layout manager therefore needs the rows recreated.
        if (getItemViewType(position) == 1) {
            val binding = viewHolder.binding as ProductCardBinding
            binding.setPosition(position)
            binding.setProduct(itemInfo)
            // Each bind builds a new ProductActionHandler over the whole list, so rows never share
            // one.
            binding.setListener(ProductActionHandler(mContext, mListData))
        } else {
            val binding = viewHolder.binding as ShimmerLoadingBinding
            binding.setCount(position)
            binding.setItemInfo(itemInfo)
            binding.setItemData(ProductActionHandler(mContext, mListData))
        }

        viewHolder.binding.executePendingBindings()
    }

    // View type 2 for the grid layout, 1 for the list layout
    override fun getItemViewType(position: Int): Int {
        return if (mContext.contentViewBinding.secondaryRecycler.layoutManager is GridLayoutManager) {
            2
        } else {
            1
        }
    }

    override fun getItemCount(): Int {
        return mListData.size
    }

    class CatalogViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: ViewDataBinding? = DataBindingUtil.bind(itemView)
    }
}
