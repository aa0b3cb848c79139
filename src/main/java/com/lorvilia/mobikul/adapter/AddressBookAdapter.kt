/*
 * Shows each IdValuePair of the list as one row of the address layout, binding the pair and a
 * fresh AddressBookHandler built on the activity into that row.
 */
package com.lorvilia.mobikul.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.activities.AddressBookActivity
import com.lorvilia.mobikul.databinding.ProductBinding
import com.lorvilia.mobikul.presenters.AddressBookHandler
import com.lorvilia.mobikul.models.IdValuePair

/**
 * The adapter keeps the list reference it is given and reports its size as the item count, so
 * changes to that list show only after the caller notifies the adapter.
 */
class AddressBookAdapter(private val mContext : AddressBookActivity, private val mListData : ArrayList<IdValuePair>) : RecyclerView.Adapter<AddressBookAdapter.AddressViewHolder>(){
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder {
        return AddressViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_additional_address, parent, false))
    }

    override fun onBindViewHolder(holderAddress: AddressViewHolder, position: Int) {
        val address = mListData[position]
        holderAddress.binding?.setProductInfo(address)
        holderAddress.binding?.setProductData(AddressBookHandler(mContext))
        // Applies the new values at once instead of on the next frame, so a recycled row never
        // briefly shows the previous address.
        holderAddress.binding?.executePendingBindings()
    }

    override fun getItemCount(): Int {
        return mListData.size
    }

    class AddressViewHolder : RecyclerView.ViewHolder {

        val binding: ProductBinding?

        init {
            binding = DataBindingUtil.bind(itemView)
        }

        constructor(itemView: View) : super(itemView) {
        }
    }
}
