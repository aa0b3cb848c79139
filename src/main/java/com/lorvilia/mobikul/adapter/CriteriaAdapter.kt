/*
 * Shows a list of plain strings, one per row, through a text data-binding layout in a
 * RecyclerView.
 */
package com.lorvilia.mobikul.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.databinding.SimpleTextBinding

class CriteriaAdapter(
        private val mContext: Context,
        private val mListData: ArrayList<String>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(p0: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CriteriaViewHolder(LayoutInflater
                .from(mContext)
                .inflate(R.layout.item_criteria_data, p0, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as CriteriaViewHolder
        // Strings are bound as they stand, so an empty string gives an empty row rather than being
        // skipped.
        val criterion = mListData[position]

        viewHolder.binding?.setText(criterion)
        viewHolder.binding?.executePendingBindings()
    }

    override fun getItemCount(): Int {
        // The count follows mListData directly, so the caller must call a notify method after
        // changing that list.
        return mListData.size
    }

    class CriteriaViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: SimpleTextBinding? = DataBindingUtil.bind(itemView)
    }
}
