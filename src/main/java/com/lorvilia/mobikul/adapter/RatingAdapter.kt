/*
 * Lists RatingValue entries from mListData in a RecyclerView, one item_rating_data row each, with
 * the value handed to the row's binding. A single holder type and layout serve every row, and
 * recycled holders are rebound in onBindViewHolder rather than recreated.
 */
package com.lorvilia.mobikul.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.activities.ReviewDetailsActivity
import com.lorvilia.mobikul.databinding.RatingBinding2
import com.lorvilia.mobikul.models.RatingValue
import java.util.ArrayList

class RatingAdapter(private val mContext: ReviewDetailsActivity, private val mListData: ArrayList<RatingValue>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_rating_data, parent, false)
        return RatingViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as RatingViewHolder
        val ratingValue = mListData[position]
        viewHolder.binding?.setItem(ratingValue)
        // Pushes the new item into the views at once so a recycled row does not briefly show the
        // previous item's data.
        viewHolder.binding?.executePendingBindings()
    }

    override fun getItemCount(): Int = mListData.size

    class RatingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Nullable, so each ?. step in onBindViewHolder does nothing when no binding was produced.
         */
        val binding: RatingBinding2?

        init {
            binding = DataBindingUtil.bind(itemView)
        }
    }
}
