/*
 * Shows a product's SelectOption entries as read-only rows in a RecyclerView. Each row is inflated
 * from the given context and bound once in its view holder. On bind it receives only the option
 * through setRow; this adapter sets no handler on the rows.
 */
package com.lorvilia.mobikul.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.databinding.RowBinding
import com.lorvilia.mobikul.product.SelectOption

class ProductAdditionalInfoAdapter (private val mContext: Context, private val mListData: ArrayList<SelectOption>): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_product_additional_info, parent, false)
        return ProductAdditionalInfoViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = mListData[position]
        (holder as ProductAdditionalInfoViewHolder).binding.let {
            it?.setRow(item)
            it?.executePendingBindings()
        }
    }

    override fun getItemCount() = mListData.size

    class ProductAdditionalInfoViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val binding: RowBinding? = androidx.databinding.DataBindingUtil.bind(itemView)
    }
}
