/*
 * Lists OrderSummary entries in a RecyclerView, one data-bound row per order. The view holder
 * binds the inflated row once; on each bind the adapter sets the order and a MyOrdersHandler
 * created with the context and that order's orderId, so each row's handler is tied to the order
 * shown at bind time.
 */
package com.lorvilia.mobikul.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.databinding.OrderItemBaseBinding
import com.lorvilia.mobikul.models.OrderSummary
import com.lorvilia.mobikul.presenters.MyOrdersHandler

class MyOrdersAdapter (private val mContext: Context, private val mListData: ArrayList<OrderSummary>): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_my_orders, parent, false)
        return MyOrdersViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = mListData[position]
        (holder as MyOrdersAdapter.MyOrdersViewHolder).binding.let {
            it?.setOrder(item)
            // A new handler is built on every bind, so a recycled row never keeps the previous
            // order's id.
            it?.setHandler(MyOrdersHandler(mContext, item.orderId))
            it?.executePendingBindings()
        }
    }

    override fun getItemCount() = mListData.size

    class MyOrdersViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        /**
         * DataBindingUtil.bind gives null for a view with no binding layout, which the safe calls
         * in onBindViewHolder tolerate.
         */
        val binding: OrderItemBaseBinding? = androidx.databinding.DataBindingUtil.bind(itemView)
    }
}
