package com.lorvilia.mobikul.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.databinding.RatingBinding
import com.lorvilia.mobikul.product.RatingOption
import org.json.JSONException
import org.json.JSONObject

/**
 * The list is shared with callers, and buildRatingJson reads each entry's current position.
 */
class ProductReviewRatingAdapter(val mContext: Context, val mListData: ArrayList<RatingOption>) : RecyclerView.Adapter<ProductReviewRatingAdapter.ProductReviewRatingViewHolder>(){
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductReviewRatingViewHolder {
        return ProductReviewRatingViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_product_create_review_rating, parent, false))
    }

    override fun onBindViewHolder(holderReview: ProductReviewRatingViewHolder, position: Int) {
        val ratingOption = mListData[position]
        holderReview.binding?.setRating(ratingOption)
        holderReview.binding?.executePendingBindings()
    }

    override fun getItemCount() = mListData.size

    // Maps each rating id to the value picked for it; position is 1-based.
    fun buildRatingJson(): JSONObject {
        val json = JSONObject()
        // An empty list yields an empty object. A repeated id keeps only the last value, because
        // put replaces the key.
        for (i in 0 until mListData.size) {
            try {
                // position must lie in 1..values.size. For example, 3 picks values[2], while 0
                // indexes -1 and throws an exception this catch does not handle.
                json.put(mListData[i].id.toString(), mListData[i].values[(mListData[i].position - 1).toInt()])
            } catch (e: JSONException) {
                // Only the failing entry is logged and skipped; the remaining ratings are still
                // added.
                e.printStackTrace()
            }

        }
        return json
    }

    class ProductReviewRatingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: RatingBinding? = DataBindingUtil.bind(itemView)
    }
}
