/*
 * Handles the reply to a guest order lookup made from the screen held by OrdersLookupPresenter.
 * Both onSuccess and onNext cast the reply to SimpleResponse and pass it to one handler. That
 * handler clears the lookup form's progress flag, then either opens the order details for the
 * entered id or shows the reply's message in an error dialog. onError clears the same flag and
 * shows a network error message instead. The two dismiss listeners only close their dialog.
 */
package com.lorvilia.mobikul.presenters

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.activities.OrderDetailsActivity
import com.lorvilia.mobikul.databinding.AddressFormBinding
import com.lorvilia.mobikul.helpers.DialogHelper
import com.lorvilia.mobikul.helpers.NetworkUtils
import com.lorvilia.mobikul.model.BaseResponse
import com.lorvilia.mobikul.models.SimpleResponse
import com.lorvilia.mobikul.network.NetworkSubscriber

class GuestOrderSubscriber(private val presenter: OrdersLookupPresenter, context: Context) : NetworkSubscriber<Any>(context, true) {
    override fun onSuccess(guestOrderDetailsResponse: BaseResponse) {
        // The cast throws ClassCastException if the reply is any type other than SimpleResponse.
        handleGuestOrderDetails(guestOrderDetailsResponse as SimpleResponse)
    }

    override fun onNext(t: Any) {
        handleGuestOrderDetails(t as SimpleResponse)
    }

    private fun handleGuestOrderDetails(guestOrderDetailsResponse: SimpleResponse) {
        // The override of onSuccess bypasses the base class, so the handler calls it explicitly;
        // onNext replies pass through it too.
        super.onSuccess(guestOrderDetailsResponse)
        presenter.mContext.mContentViewBinding.setLoading(false)

        if (guestOrderDetailsResponse.success) {
            val intent = Intent(presenter.mContext, OrderDetailsActivity::class.java)
            // The id comes from the form's orderId field as it reads when the reply arrives, not
            // from the request. The !! throws if the text is null.
            intent.putExtra("incrementId", presenter.mContext.mContentViewBinding.orderId.text!!.toString())
            presenter.mContext.startActivity(intent)
            // Finishing the lookup screen means Back from the details screen skips past it.
            presenter.mContext.finish()
        } else {
            DialogHelper.showDialog(presenter.mContext, presenter.mContext.getString(R.string.error), guestOrderDetailsResponse.message, false, presenter.mContext.getString(R.string.ok), GuestOrderDismissListener, null, null)

        }
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        presenter.mContext.mContentViewBinding.setLoading(false)

        DialogHelper.showDialog(presenter.mContext, presenter.mContext.getString(R.string.error), NetworkUtils.getErrorMessage(presenter.mContext, e), false, presenter.mContext.getString(R.string.ok), GuestOrderErrorDismissListener, null, null)
    }
}

private object GuestOrderDismissListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

}

private object GuestOrderErrorDismissListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

}

// The lookup form's progress flag under the name used above
private fun AddressFormBinding.setLoading(loading: Boolean) = setIsVisible(loading)
