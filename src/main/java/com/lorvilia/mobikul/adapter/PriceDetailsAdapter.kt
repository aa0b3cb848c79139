/*
 * Shows each Total of a list as one row of the price-details layout, binding the Total as item
 * details and nothing else; the row count is the list size.
 */
package com.lorvilia.mobikul.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.databinding.ItemDetailsBinding
import com.lorvilia.mobikul.model.catalog.Total

class PriceDetailsAdapter(private val mContext : Context, private val mListData : ArrayList<Total>) : RecyclerView.Adapter<PriceDetailsAdapter.PriceDetailsViewHolder>(){
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PriceDetailsViewHolder {
        return PriceDetailsViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_price_details, parent, false))
    }

    override fun onBindViewHolder(holderDetails: PriceDetailsViewHolder, position: Int) {
        val itemDetail = mListData[position]
        // The binding is nullable, so when it is null the row keeps its inflated content and no
        // error is raised.
        holderDetails.binding?.setItemDetails(itemDetail)
        holderDetails.binding?.executePendingBindings()
    }

    override fun getItemCount() = mListData.size

    class PriceDetailsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: ItemDetailsBinding? = DataBindingUtil.bind(itemView)
    }
}
