/*
 * Shows offer banners for a HomeActivity, binding each BannerImage into the item_offer_banners_rv
 * layout with a ProductOrCategoryNavigator built from that activity. The activity also serves as
 * the context for inflation. The item count follows the list passed in.
 */
package com.lorvilia.mobikul.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.activities.HomeActivity
import com.lorvilia.mobikul.databinding.ZoomImageBindingBase
import com.lorvilia.mobikul.model2.BannerImage
import com.lorvilia.mobikul.presenters.ProductOrCategoryNavigator

class OfferBannersAdapter (private val activity: HomeActivity, private val items: ArrayList<BannerImage>) :
    RecyclerView.Adapter<OfferBannersAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: ZoomImageBindingBase? = DataBindingUtil.bind<ZoomImageBindingBase>(itemView)
    }

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(activity).inflate(R.layout.item_offer_banners_rv, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]

        holder.binding?.setImage(item)
        // A new ProductOrCategoryNavigator is built on each bind, each around the same activity.
        holder.binding?.setHandler(ProductOrCategoryNavigator(activity))
        // Applies the image and handler now, before the recycled view is drawn.
        holder.binding?.executePendingBindings()
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
