/*
 * Lists notifications by binding each Notification into the item_notification_list layout together
 * with an EmptyMarkerTwo handler. Rows are inflated from the given context. The count follows the
 * list passed in, so the adapter must be notified whenever that list changes.
 */
package com.lorvilia.mobikul.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.content.Notification
import com.lorvilia.mobikul.databinding.NotificationBindingBase
import com.lorvilia.mobikul.presenters.EmptyMarkerTwo

class NotificationAdapter(private val context: Context, private val items: ArrayList<Notification>) :
    RecyclerView.Adapter<NotificationAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: NotificationBindingBase? = DataBindingUtil.bind<NotificationBindingBase>(itemView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_notification_list, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.binding?.setNotification(item)
        // A fresh EmptyMarkerTwo is set on every bind, and it takes no constructor arguments.
        holder.binding?.setHandler(EmptyMarkerTwo())
        // Applies the notification and handler at once, so a recycled row never shows the previous
        // position's data.
        holder.binding?.executePendingBindings()
    }

    override fun getItemCount(): Int {

        return items.size
    }
}
