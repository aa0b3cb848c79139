/*
 * Lists an order's invoices, binding each OrderInfo into the item_order_invoices layout along with
 * a handler built from the owning fragment. The fragment also supplies the context used to inflate
 * rows. The item count follows the list passed in.
 */
package com.lorvilia.mobikul.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.databinding.InvoiceBinding
import com.lorvilia.mobikul.fragments.InvoicesFragment
import com.lorvilia.mobikul.models.OrderInfo
import com.lorvilia.mobikul.presenters.AddressFragmentHolder

class InvoicesAdapter(private val fragment: InvoicesFragment, private val invoices: ArrayList<OrderInfo>) :
    RecyclerView.Adapter<InvoicesAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: InvoiceBinding? = DataBindingUtil.bind<InvoiceBinding>(itemView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(fragment.context).inflate(R.layout.item_order_invoices, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = invoices[position]
        holder.binding?.setInvoice(item)
        // A new AddressFragmentHolder is created on every bind, each wrapping the same fragment.
        holder.binding?.setHandler(AddressFragmentHolder(fragment))
        // Flushes the invoice and handler bindings immediately, so the recycled row shows this
        // position's data.
        holder.binding?.executePendingBindings()
    }

    override fun getItemCount(): Int {
        return invoices.size
    }
}
