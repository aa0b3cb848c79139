/*
 * Handles the shipment details reply for ShipmentsFragment through ShipmentTrackingPresenter. Both
 * success entry points cast the reply to OrderDetails and share one handler. A successful reply
 * goes to the presenter, and a failed one shows its message in a dialog. On error, when the device
 * is offline or the server answers 304, the handler reads cached JSON stored under the activity's
 * mHashIdentifier and passes the parsed details to the presenter. Any other error shows a dialog.
 * The fragment must be attached to a BaseActivity, because its context is cast and
 * force-unwrapped.
 */
package com.lorvilia.mobikul.presenters

import android.content.Context
import android.content.DialogInterface
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.activities.BaseActivity
import com.lorvilia.mobikul.helpers.DialogHelper
import com.lorvilia.mobikul.helpers.NetworkUtils
import com.lorvilia.mobikul.model.BaseResponse
import com.lorvilia.mobikul.models.OrderDetails
import com.lorvilia.mobikul.network.NetworkSubscriber
import retrofit2.HttpException

class ShipmentSubscriber(private val presenter: ShipmentTrackingPresenter, context: Context) : NetworkSubscriber<Any>(context, true) {

    override fun onSuccess(shipmentDetailsData: BaseResponse) {
        handleShipmentDetails(shipmentDetailsData as OrderDetails)
    }

    override fun onNext(shipmentDetailsData: Any) {
        handleShipmentDetails(shipmentDetailsData as OrderDetails)
    }

    private fun handleShipmentDetails(shipmentDetailsData: OrderDetails) {
        // The base success handling runs explicitly, because onSuccess is overridden and onNext
        // would skip it otherwise.
        super.onSuccess(shipmentDetailsData)
        presenter.mFragmentContext.mContentViewBinding.setHasItems(false)

        if (shipmentDetailsData.success) {
            presenter.handleShipmentDetails(shipmentDetailsData)
        } else {
            DialogHelper.showDialog(presenter.mFragmentContext.context as BaseActivity, presenter.mFragmentContext.getString(R.string.error), shipmentDetailsData.message, false, presenter.mFragmentContext.getString(R.string.ok), ShipmentDismissListener, "", null)
        }
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        presenter.mFragmentContext.mContentViewBinding.setHasItems(false)
        // Offline or not modified: fall back to the cached response
        if (!NetworkUtils.isNetworkAvailable(presenter.mFragmentContext.context!!) || e is HttpException && e.code() == 304) {
            val shipmentDetailsDataString = BaseActivity.mDataBaseHandler.getData((presenter.mFragmentContext.context as BaseActivity).mHashIdentifier)
            // A blank string is treated as "nothing cached". In that case neither tracking nor a
            // dialog is shown.
            if (shipmentDetailsDataString.isNotBlank()) {
                // The cached details go to the presenter without a check of their success flag.
                val shipmentDetailsData = BaseActivity.mGson.fromJson(shipmentDetailsDataString, OrderDetails::class.java)
                presenter.handleShipmentDetails(shipmentDetailsData)
            }
        } else {
            DialogHelper.showDialog(presenter.mFragmentContext.context as BaseActivity, presenter.mFragmentContext.getString(R.string.error), NetworkUtils.getErrorMessage(presenter.mFragmentContext.context!!, e), false, presenter.mFragmentContext.getString(R.string.ok), ShipmentErrorDismissListener, "", null)
        }
    }
}

private object ShipmentDismissListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

}

private object ShipmentErrorDismissListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

}
