/*
 * Lists WishListItem entries in a RecyclerView for MyWishListActivity. Each bind sets the row's
 * position, the product and a new WishListHolder built from the activity. The list is public, so
 * the activity can change it directly, and rows reflect such changes only once the adapter is
 * notified.
 */
package com.lorvilia.mobikul.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.activities.MyWishListActivity
import com.lorvilia.mobikul.databinding.ShimmerItemBinding
import com.lorvilia.mobikul.models.WishListItem
import com.lorvilia.mobikul.presenters.WishListHolder

class MyWishListAdapter (private val mContext: MyWishListActivity, val mListData: ArrayList<WishListItem>):RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_my_wish_list, parent, false)
        return MyWishListViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = mListData[position]
        (holder as MyWishListAdapter.MyWishListViewHolder).binding.let {wr->
            wr?.setPosition(position)
            wr?.setProduct(item)
            wr?.setHandler(WishListHolder(mContext))
            wr?.executePendingBindings()
        }
    }

    override fun getItemCount() = mListData.size

    class MyWishListViewHolder(itemView: View):RecyclerView.ViewHolder(itemView) {
        val binding: ShimmerItemBinding? = androidx.databinding.DataBindingUtil.bind(itemView)
    }
}
