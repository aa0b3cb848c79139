/*
 * Binds a list of Category objects to sub-category rows, giving each row its category and a
 * ContextHolder presenter built from the adapter's context. The adapter keeps no state of its own
 * apart from that context and the list it was given.
 */
package com.lorvilia.mobikul.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.databinding.SubCategoryBaseBinding
import com.lorvilia.mobikul.model2.Category
import com.lorvilia.mobikul.presenters.ContextHolder

class SubCategoryAdapter(private val context: Context, private val items: ArrayList<Category>) : RecyclerView.Adapter<SubCategoryAdapter.SubCategoryViewHolder>() {
    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): SubCategoryViewHolder {
        return SubCategoryViewHolder(LayoutInflater.from(context).inflate(R.layout.item_sub_categories, viewGroup, false))
    }

    override fun onBindViewHolder(holder: SubCategoryViewHolder, position: Int) {
        val subCategoryItem = items[position]
        holder.binding?.setSubCategoryItem(subCategoryItem)
        // A new presenter is made on each bind, so no handler object is shared between rows.
        holder.binding?.setPresenter(ContextHolder(context))
        holder.binding?.executePendingBindings()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The binding is nullable, so a null binding makes each bind step do nothing.
     */
    class SubCategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: SubCategoryBaseBinding? = DataBindingUtil.bind(itemView)
    }

}
