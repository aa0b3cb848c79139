/*
 * Shows a shipment's tracking entries in a dialog. onActivityCreated hands TrackingHandler this
 * fragment and fills the list from the "trackingData" parcelable list that newInstance stores. A
 * fragment created any other way lacks that argument, and the list setup throws on its !!.
 */
package com.lorvilia.mobikul.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.adapter.ShipmentTrackingAdapter
import com.lorvilia.mobikul.databinding.TrackingDetailsBinding
import com.lorvilia.mobikul.models.TrackingInfo
import com.lorvilia.mobikul.presenters.TrackingHandler

/**
 * The tracking numbers of a shipment (argument "trackingData"); the close icon hides it.
 */
class TrackingDialogFragment : DialogFragment() {

    lateinit var mContentViewBinding: TrackingDetailsBinding

    /**
     * With true an existing dialog window is shown again; with false the whole fragment is
     * dismissed, not just its window.
     */
    fun show(visible: Boolean) {
        if (visible) dialog?.show() else dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mContentViewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_track_shipment_dialog, container, false)
        return mContentViewBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mContentViewBinding.setData(TrackingHandler(this))
        // This runs after onCreateView, so the binding is already inflated.
        mContentViewBinding.trackingDetailsRv.adapter = ShipmentTrackingAdapter(context!!,
                arguments!!.getParcelableArrayList<TrackingInfo>("trackingData")!!)
    }

    companion object {
        fun newInstance(trackingData: ArrayList<TrackingInfo>): TrackingDialogFragment {
            val fragment = TrackingDialogFragment()
            val bundle = Bundle()
            // Storing the list as parcelables keeps it across recreation of the fragment.
            bundle.putParcelableArrayList("trackingData", trackingData)
            fragment.arguments = bundle
            return fragment
        }
    }
}
