/*
 * Shows Category entries from mListData as search-view suggestions, inflating
 * item_search_view_category rows with the MaterialSearchView's mContext. Each row is bound to its
 * Category and to a ProductActions presenter wrapping that MaterialSearchView, the same presenter
 * type RecentSearchAdapter uses for recent queries. The list field is a private var, so the
 * adapter keeps whichever list it was constructed with.
 */
package com.lorvilia.mobikul.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.customviews.MaterialSearchView
import com.lorvilia.mobikul.databinding.CategoryBaseBinding
import com.lorvilia.mobikul.model2.Category
import com.lorvilia.mobikul.presenters.ProductActions
import java.util.ArrayList

class SearchCategoryAdapter(private val mMaterialSearchView: MaterialSearchView, private var mListData: ArrayList<Category>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(mMaterialSearchView.mContext).inflate(R.layout.item_search_view_category, viewGroup, false)
        return SearchCategoryViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        val viewHolder = holder as SearchCategoryViewHolder
        // i is the adapter position; it must be below mListData.size, which is what getItemCount
        // reports.
        val item = mListData[i]
        viewHolder.binding?.setCategoryItem(item)
        viewHolder.binding?.setPresenter(ProductActions(mMaterialSearchView))
        viewHolder.binding?.executePendingBindings()
    }

    override fun getItemCount(): Int = mListData.size


    class SearchCategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: CategoryBaseBinding?

        init {
            this.binding = DataBindingUtil.bind(itemView)
        }
    }
}
