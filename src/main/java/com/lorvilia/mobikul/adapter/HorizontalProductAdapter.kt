/*
 * Lists ProductItem entries as cards in the horizontal scroller layout; each bind hands the card
 * its position, its product and a new ProductActionHandler that holds the context and the whole
 * list.
 */
package com.lorvilia.mobikul.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.databinding.CategoryCardBinding
import com.lorvilia.mobikul.presenters.ProductActionHandler
import com.lorvilia.mobikul.product.ProductItem

class HorizontalProductAdapter(private val mContext: Context, private val mListData: ArrayList<ProductItem>) : RecyclerView.Adapter<HorizontalProductAdapter.HorizontalProductViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HorizontalProductViewHolder {
        return HorizontalProductViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_horizontal_scroller_product_view, parent, false))
    }

    override fun onBindViewHolder(holder: HorizontalProductViewHolder, position: Int) {
        val product = mListData[position]
        // Binds the adapter position as given, 0 for the first card, next to a handler that holds
        // the same list that position indexes.
        holder.binding?.setPosition(position)
        holder.binding?.setProduct(product)
        holder.binding?.setHandler(ProductActionHandler(mContext,mListData))
        holder.binding?.executePendingBindings()
    }

    override fun getItemCount() = mListData.size

    class HorizontalProductViewHolder : RecyclerView.ViewHolder {

        val binding: CategoryCardBinding?

        init {
            // The binding is nullable, so every call on it in onBindViewHolder goes through ?. and
            // is skipped when it is null.
            binding = DataBindingUtil.bind(itemView)
        }

        constructor(itemView: View) : super(itemView) {
        }
    }
}
