/*
 * Shows TagCount suggestions from mListData in the MaterialSearchView's results, one
 * item_search_suggestion_tags row each, inflated with that view's mContext. Each row gets its
 * TagCount and a ProductActions presenter over the same MaterialSearchView. Like
 * SearchProductAdapter, it exposes mListData as a public var, so replacing or changing it needs a
 * notify call before the RecyclerView picks up the new size.
 */
package com.lorvilia.mobikul.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.customviews.MaterialSearchView
import com.lorvilia.mobikul.databinding.ProductTagBaseBinding
import com.lorvilia.mobikul.presenters.ProductActions
import com.lorvilia.mobikul.content.TagCount
import java.util.ArrayList

class SearchTagAdapter(private val mMaterialSearchView: MaterialSearchView, var mListData: ArrayList<TagCount>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(mMaterialSearchView.mContext).inflate(R.layout.item_search_suggestion_tags, viewGroup, false)
        return SearchTagViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast assumes a single holder type, since onCreateViewHolder ignores viewType.
        val tagHolder = holder as SearchTagViewHolder
        val tagItem = mListData[position]
        tagHolder.binding?.setTagItem(tagItem)
        tagHolder.binding?.setPresenter(ProductActions(mMaterialSearchView))
        tagHolder.binding?.executePendingBindings()
    }

    override fun getItemCount(): Int = mListData.size

    class SearchTagViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: ProductTagBaseBinding?

        init {
            this.binding = DataBindingUtil.bind(itemView)
        }
    }

}
