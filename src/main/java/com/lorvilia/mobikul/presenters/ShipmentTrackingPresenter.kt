/*
 * Shows tracking for a shipment. An empty trackingData list gives a long toast. Otherwise the list
 * opens in a TrackingDialogFragment in the fragment's child fragment manager, tagged with its
 * simple class name. The context is force-unwrapped, so the fragment must be attached.
 */
package com.lorvilia.mobikul.presenters

import android.widget.Toast
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.fragments.ShipmentsFragment
import com.lorvilia.mobikul.fragments.TrackingDialogFragment
import com.lorvilia.mobikul.helpers.ToastHelper
import com.lorvilia.mobikul.models.OrderDetails

class ShipmentTrackingPresenter(val mFragmentContext: ShipmentsFragment) {


            fun handleShipmentDetails(shipmentDetailsData: OrderDetails) {
        if (shipmentDetailsData.trackingData.isEmpty()) {
            ToastHelper.show(
                mFragmentContext.context!!,
                mFragmentContext.context!!.getString(R.string.tracking_info_not_found),
                Toast.LENGTH_LONG
            )
            // Returning early keeps an empty tracking dialog from opening.
            return
        }
        TrackingDialogFragment.newInstance(
            shipmentDetailsData.trackingData
        ).show(mFragmentContext.childFragmentManager, TrackingDialogFragment::class.java.simpleName)
    }
}
