/*
 * Lists SearchTerm entries from mListData, one item_search_term row each, with every row bound to
 * its term and to a new PlaceholderOne presenter. Unlike the search-view adapters, the presenter
 * is built without any context or list, and the layout is inflated from the plain mContext passed
 * in.
 */
package com.lorvilia.mobikul.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.databinding.SearchTermBaseBinding
import com.lorvilia.mobikul.content.SearchTerm
import com.lorvilia.mobikul.presenters.PlaceholderOne
import java.util.ArrayList

class SearchTermAdapter(private val mContext: Context, private val mListData: ArrayList<SearchTerm>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_search_term, parent, false)
        return SearchTermViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as SearchTermViewHolder
        // Indexes the caller's list directly, so position stays valid only while the list's size
        // matches what getItemCount last reported.
        val searchTerm = mListData[position]
        viewHolder.binding?.setSearchTerm(searchTerm)
        viewHolder.binding?.setPresenter(PlaceholderOne())
        viewHolder.binding?.executePendingBindings()
    }

    override fun getItemCount(): Int = mListData.size

    class SearchTermViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: SearchTermBaseBinding?

        init {
            this.binding = DataBindingUtil.bind(itemView)
        }
    }
}
