/*
 * Shows a list of websites in a bottom sheet, binding each SimpleOption and a new click handler to
 * one row of the website drawer layout. The rows hold no state beyond their binding, and the
 * fragment is used only to get the context for inflating layouts.
 */
package com.lorvilia.mobikul.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.databinding.WebsiteBindingBase
import com.lorvilia.mobikul.fragments.WebsiteBottomSheetFragment
import com.lorvilia.mobikul.model2.SimpleOption
import com.lorvilia.mobikul.presenters.PlaceholderTwo

/**
 * items is shown in order, and its size is the row count.
 */
class NavWebsiteAdapter(private val fragment: WebsiteBottomSheetFragment, private val items: ArrayList<SimpleOption>) : RecyclerView.Adapter<NavWebsiteAdapter.NavWebsiteViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NavWebsiteViewHolder {
        return NavWebsiteViewHolder(LayoutInflater.from(fragment.context).inflate(R.layout.item_nav_drawer_websites, parent, false))
    }

    override fun onBindViewHolder(holder: NavWebsiteViewHolder, position: Int) {
        val item = items[position]
        holder.binding?.setWebsite(item)
        // Each bind gets its own PlaceholderTwo; no handler is shared between rows.
        holder.binding?.setHandler(PlaceholderTwo())
        // Pending bindings are applied now so the row shows its website before it is measured.
        holder.binding?.executePendingBindings()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class NavWebsiteViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: WebsiteBindingBase? = DataBindingUtil.bind(itemView)
    }
}
