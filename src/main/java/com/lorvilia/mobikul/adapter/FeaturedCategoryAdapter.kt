/*
 * Renders a list of FeaturedCategory items in a RecyclerView, one data-bound row per item, for a
 * HomeActivity. onCreateViewHolder inflates the row and its view holder creates the binding once;
 * onBindViewHolder then pushes the item at that position and a new HomeCategoryNavigator built
 * from the activity into that binding.
 */
package com.lorvilia.mobikul.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.activities.HomeActivity
import com.lorvilia.mobikul.databinding.ProductNameBinding
import com.lorvilia.mobikul.model2.FeaturedCategory
import com.lorvilia.mobikul.presenters.HomeCategoryNavigator

class FeaturedCategoryAdapter (private val mContext: HomeActivity, private val mListData: ArrayList<FeaturedCategory>): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_featured_category, parent, false)
        return FeaturedCategoryViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = mListData[position]
        (holder as FeaturedCategoryAdapter.FeaturedCategoryViewHolder).binding.let {
            it?.setImage(item)
            it?.setHandler(HomeCategoryNavigator(mContext))
            it?.executePendingBindings()
        }
    }

    class FeaturedCategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        /**
         * Bound once per inflated view, so every later bind reuses this object; if the view yields
         * no binding it stays null and the safe calls skip.
         */
        val binding: ProductNameBinding? = androidx.databinding.DataBindingUtil.bind(itemView)
    }

    override fun getItemCount() = mListData.size
}
