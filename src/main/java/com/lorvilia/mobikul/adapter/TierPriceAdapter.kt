/*
 * Shows one text row per tier-price string. Each string goes straight into the row's title binding
 * without formatting, so the caller must supply text that is ready to show.
 */
package com.lorvilia.mobikul.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.databinding.LabelBaseBinding

class TierPriceAdapter(private val context: Context, private val items: ArrayList<String>) : RecyclerView.Adapter<TierPriceAdapter.TierPriceViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TierPriceViewHolder {
        return TierPriceViewHolder(LayoutInflater.from(context).inflate(R.layout.item_tier_price, parent, false))
    }

    override fun onBindViewHolder(holder: TierPriceViewHolder, position: Int) {
        val title = items[position]
        // The string is bound unchanged, so an empty string gives a blank row rather than hiding
        // it.
        holder.binding?.setTitle(title)
        holder.binding?.executePendingBindings()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class TierPriceViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val binding: LabelBaseBinding? = DataBindingUtil.bind(itemView)
    }
}
