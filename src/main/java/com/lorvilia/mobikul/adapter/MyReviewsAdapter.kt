/*
 * Displays ReviewItem entries in a RecyclerView through data-bound rows. onCreateViewHolder
 * inflates the review row and the holder binds it once; onBindViewHolder sets the item and a
 * ContextHolder wrapping the adapter's context, then applies them immediately.
 */
package com.lorvilia.mobikul.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.databinding.ProductImageBaseBinding
import com.lorvilia.mobikul.models.ReviewItem
import com.lorvilia.mobikul.presenters.ContextHolder

class MyReviewsAdapter(private val mContext: Context, private val mListData: ArrayList<ReviewItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_my_reviews_list, parent, false)
        return MyReviewsViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as MyReviewsViewHolder).binding.let {
            // Read inside the let block, so the item is fetched even when the binding is null; an
            // out-of-range position throws here.
            val item = mListData[position]
            it?.setImageItem(item)
            // A new ContextHolder is created for every bind rather than shared across rows.
            it?.setImageHandler(ContextHolder(mContext))
            it?.executePendingBindings()
        }
    }

    override fun getItemCount() = mListData.size

    class MyReviewsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: ProductImageBaseBinding? = androidx.databinding.DataBindingUtil.bind(itemView)
    }
}
