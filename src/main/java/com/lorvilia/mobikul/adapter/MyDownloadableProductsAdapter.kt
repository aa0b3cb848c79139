/*
 * Shows DownloadItem entries in a RecyclerView for MyDownloadableProductsActivity. Each row is
 * inflated and bound once in its view holder; on every bind the item at that position and a new
 * MyDownloadableProductsHandler built from the activity are set on the binding and applied at
 * once. The adapter reads the list it was given, so changes to that list appear only after the
 * adapter is notified.
 */
package com.lorvilia.mobikul.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.activities.MyDownloadableProductsActivity
import com.lorvilia.mobikul.databinding.DownloadableProductBaseBinding
import com.lorvilia.mobikul.models.DownloadItem
import com.lorvilia.mobikul.presenters.MyDownloadableProductsHandler

class MyDownloadableProductsAdapter (private val mContext: MyDownloadableProductsActivity, private val mListData: ArrayList<DownloadItem>): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_my_downloadable_products, parent, false)
        return MyDownloadableProductsViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = mListData[position]
        (holder as MyDownloadableProductsAdapter.MyDownloadableProductsViewHolder).binding.let {
            it?.setDownloadableItem(item)
            it?.setPresenter(MyDownloadableProductsHandler(mContext))
            it?.executePendingBindings()
        }
    }

    /**
     * Read live from the list passed in, so an empty list shows no rows.
     */
    override fun getItemCount() = mListData.size

    class MyDownloadableProductsViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val binding: DownloadableProductBaseBinding? = androidx.databinding.DataBindingUtil.bind(itemView)
    }
}
