/*
 * Renders recent search query strings from mListData in a RecyclerView, inflating rows with the
 * MaterialSearchView's mContext. Each bound row receives its query string and a ProductActions
 * handler built around that same MaterialSearchView. The list is held by reference, so its size
 * and contents are read again at each bind.
 */
package com.lorvilia.mobikul.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.customviews.MaterialSearchView
import com.lorvilia.mobikul.databinding.SearchItemBinding
import com.lorvilia.mobikul.presenters.ProductActions
import java.util.ArrayList

class RecentSearchAdapter(private val mMaterialSearchView: MaterialSearchView, private var mListData: ArrayList<String>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(mMaterialSearchView.mContext).inflate(R.layout.item_recent_searches, viewGroup, false)
        return RecentSearchViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        val viewHolder = holder as RecentSearchViewHolder
        val item = mListData[i]
        viewHolder.binding?.setQuery(item)
        // A new ProductActions is created on every bind, and each one wraps the same
        // MaterialSearchView.
        viewHolder.binding?.setHandler(ProductActions(mMaterialSearchView))
        viewHolder.binding?.executePendingBindings()
    }

    override fun getItemCount(): Int = mListData.size


    class RecentSearchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: SearchItemBinding?

        init {
            this.binding = DataBindingUtil.bind(itemView)
        }
    }
}
