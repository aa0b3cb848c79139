/*
 * Shows each CreditMemo as a card whose binding gets the memo and a HomeFragmentHolder, and which
 * holds two nested lists filled from the memo's items and totals through InvoiceItemsAdapter and
 * OrderTotalsAdapter.
 */
package com.lorvilia.mobikul.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.databinding.ItemActionBinding
import com.lorvilia.mobikul.fragments.RefundsFragment
import com.lorvilia.mobikul.presenters.HomeFragmentHolder
import com.lorvilia.mobikul.models.CreditMemo

class OrderRefundsAdapter(private val mFragmentContext : RefundsFragment, private val mListData : ArrayList<CreditMemo>) : RecyclerView.Adapter<OrderRefundsAdapter.OrderRefundsViewHolder>(){
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderRefundsViewHolder {
        return OrderRefundsViewHolder(LayoutInflater.from(mFragmentContext.context).inflate(R.layout.item_order_refunds, parent, false))
    }

    override fun onBindViewHolder(holderRefunds: OrderRefundsViewHolder, position: Int) {
        val item =  mListData[position]
        holderRefunds.binding?.setItem(item)
        // The handler wraps the refunds fragment itself, and a new one is made on every bind.
        holderRefunds.binding?.setHandler(HomeFragmentHolder(mFragmentContext))
        // The memo's items and its refunded total.
        holderRefunds.itemView.findViewById<RecyclerView>(R.id.refund_items_rv).adapter = InvoiceItemsAdapter(mFragmentContext.context!!, item.items)
        holderRefunds.itemView.findViewById<RecyclerView>(R.id.refund_totals_rv).adapter = OrderTotalsAdapter(mFragmentContext.context!!, item.totals)
        holderRefunds.binding?.executePendingBindings()
    }

    override fun getItemCount() = mListData.size

    class OrderRefundsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: ItemActionBinding? = DataBindingUtil.bind(itemView)
    }
}
