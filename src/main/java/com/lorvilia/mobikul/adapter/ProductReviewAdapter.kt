/*
 * Shows one row per Review in mListData, each an item_product_review layout whose binding receives
 * the Review. The adapter keeps a reference to the caller's list and reads its size live, so
 * changes to that list need a matching notify call before the RecyclerView shows them.
 */
package com.lorvilia.mobikul.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.databinding.ProductTitleBinding
import com.lorvilia.mobikul.product.Review
import java.util.ArrayList

class ProductReviewAdapter(private val mContext: Context, private val mListData: ArrayList<Review>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_product_review, viewGroup, false)
        return ProductReviewViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates this holder type, whatever
        // viewType is.
        val viewHolder = holder as ProductReviewViewHolder
        val review = mListData[position]
        viewHolder.binding?.setProduct(review)
        viewHolder.binding?.executePendingBindings()
    }

    override fun getItemCount(): Int = mListData.size

    class ProductReviewViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: ProductTitleBinding?

        init {
            this.binding = DataBindingUtil.bind(itemView)
        }
    }
}
