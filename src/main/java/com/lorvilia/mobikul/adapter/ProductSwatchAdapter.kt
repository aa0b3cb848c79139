/*
 * Shows the swatches of one product attribute for the details activity; each bind writes the row
 * index into the option's quantity field, then binds the option with a new SwatchAttributeState
 * holding the activity, the attribute index, the clickable flag and the whole list.
 */
package com.lorvilia.mobikul.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.activities.ProductDetailsActivity
import com.lorvilia.mobikul.databinding.ItemBinding
import com.lorvilia.mobikul.presenters.SwatchAttributeState
import com.lorvilia.mobikul.product.OptionsViewModel

class ProductSwatchAdapter(private val mContext : ProductDetailsActivity,
                           private val attributeIndex:Int, private val isClickable:Boolean, val mListData : ArrayList<OptionsViewModel>)
    : RecyclerView.Adapter<ProductSwatchAdapter.ProductSwatchViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductSwatchViewHolder {
        return ProductSwatchViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_attribute_swatch, parent, false))
    }

    override fun onBindViewHolder(holderProduct: ProductSwatchViewHolder, position: Int) {
        val item = mListData[position]
        // Overwritten on every bind, so quantity follows the latest bound position; for example,
        // the third swatch holds 2. The list is public and passed into each handler, so this
        // change is visible wherever that list is held.
        item.quantity = position
        holderProduct.binding?.setItemInfo(item)
        holderProduct.binding?.setItemData(SwatchAttributeState(mContext, attributeIndex, isClickable, mListData))
        holderProduct.binding?.executePendingBindings()
    }

    override fun getItemCount() = mListData.size

    class ProductSwatchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: ItemBinding? = DataBindingUtil.bind(itemView)
    }
}
