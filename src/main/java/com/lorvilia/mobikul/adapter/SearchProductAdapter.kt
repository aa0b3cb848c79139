/*
 * Fills a RecyclerView with SuggestedProduct rows from mListData, each bound to its product and to
 * a ContextHolder made from mContext. mListData is a public var, so a caller can swap in a new
 * list; getItemCount then reports the new size, but the RecyclerView only redraws after a notify
 * call.
 */
package com.lorvilia.mobikul.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.databinding.AddressBinding2
import com.lorvilia.mobikul.content.SuggestedProduct
import com.lorvilia.mobikul.presenters.ContextHolder
import java.util.ArrayList

class SearchProductAdapter(private val mContext: Context, var mListData: ArrayList<SuggestedProduct>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_search_suggestion_products, viewGroup, false)
        return SearchProductViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        val viewHolder = holder as SearchProductViewHolder
        val item = mListData[i]
        viewHolder.binding?.setItem(item)
        // A fresh ContextHolder is made on each bind, always around the same mContext.
        viewHolder.binding?.setHandler(ContextHolder(mContext))
        viewHolder.binding?.executePendingBindings()
    }

    override fun getItemCount(): Int = mListData.size


    class SearchProductViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: AddressBinding2?

        init {
            this.binding = DataBindingUtil.bind(itemView)
        }
    }
}
