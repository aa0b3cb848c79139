/*
 * Fills the currency bottom sheet's RecyclerView with one row per Currency, binding the currency
 * data and a PlaceholderFour instance to each row.
 */
package com.lorvilia.mobikul.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.databinding.RootLayoutBinding
import com.lorvilia.mobikul.fragments.CurrencyBottomSheetFragment
import com.lorvilia.mobikul.model2.Currency
import com.lorvilia.mobikul.presenters.PlaceholderFour

class CurrencyAdapter(
        private val mFragmentContext: CurrencyBottomSheetFragment,
        private val mListData: ArrayList<Currency>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(p0: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflates with the fragment's context, which is non-null only while the fragment is
        // attached. The fragment is used for nothing else here.
        return CurrencyViewHolder(LayoutInflater
                .from(mFragmentContext.context)
                .inflate(R.layout.item_nav_drawer_currencies, p0, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as CurrencyViewHolder
        val currency = mListData[position]

        viewHolder.binding?.setData(currency)
        // A new PlaceholderFour is built on every bind, so rows do not share one.
        viewHolder.binding?.setItem(PlaceholderFour())

        viewHolder.binding?.executePendingBindings()
    }

    override fun getItemCount(): Int {
        // Returns the size of the list the adapter holds by reference. Changes to it appear only
        // after a notify call.
        return mListData.size
    }

    class CurrencyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: RootLayoutBinding? = DataBindingUtil.bind(itemView)
    }
}
