/*
 * Shows shipment tracking entries as a RecyclerView list, one item_shipment_tracking_details row
 * per TrackingInfo in mListData. Rows get only the TrackingInfo through their binding, with no
 * click handler, and the binding is flushed at once so recycled rows update before layout.
 */
package com.lorvilia.mobikul.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.databinding.TitleBaseBinding
import com.lorvilia.mobikul.models.TrackingInfo
import java.util.ArrayList

class ShipmentTrackingAdapter(private val mContext: Context, private val mListData: ArrayList<TrackingInfo>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_shipment_tracking_details, parent, false)
        return ShipmentTrackingViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val viewHolder = holder as ShipmentTrackingViewHolder
        val trackingInfo = mListData[position]
        // The ?. calls are needed because the holder's binding is nullable; a null binding leaves
        // the row unbound.
        viewHolder.binding?.setTitleItem(trackingInfo)
        viewHolder.binding?.executePendingBindings()

    }

    override fun getItemCount(): Int = mListData.size

    class ShipmentTrackingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: TitleBaseBinding?

        init {
            this.binding = DataBindingUtil.bind(itemView)
        }
    }
}
