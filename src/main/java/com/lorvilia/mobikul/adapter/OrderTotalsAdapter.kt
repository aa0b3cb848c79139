/*
 * Renders each AttributeOption of a totals list as one table row; it is also used nested inside
 * the refund cards, fed with a memo's totals.
 */
package com.lorvilia.mobikul.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.databinding.TableBinding
import com.lorvilia.mobikul.models.AttributeOption

class OrderTotalsAdapter(private val mContext : Context, private val mListData : ArrayList<AttributeOption>) : RecyclerView.Adapter<OrderTotalsAdapter.OrderTotalsViewHolder>(){
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderTotalsViewHolder {
        return OrderTotalsViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_order_totals, parent, false))
    }

    override fun onBindViewHolder(holderTotals: OrderTotalsViewHolder, position: Int) {
        val total = mListData[position]
        // Only the option itself is bound, with no handler, and executePendingBindings applies it
        // at once, so a reused row shows the new total rather than waiting for the next frame.
        holderTotals.binding?.setTable(total)
        holderTotals.binding?.executePendingBindings()
    }

    override fun getItemCount() = mListData.size

    class OrderTotalsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: TableBinding? = DataBindingUtil.bind(itemView)
    }
}
