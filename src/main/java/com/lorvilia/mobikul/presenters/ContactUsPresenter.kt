package com.lorvilia.mobikul.presenters

import android.content.Context
import android.content.DialogInterface
import android.widget.Toast
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.activities.ContactUsActivity
import com.lorvilia.mobikul.helpers.DialogHelper
import com.lorvilia.mobikul.helpers.NetworkUtils
import com.lorvilia.mobikul.helpers.ToastHelper
import com.lorvilia.mobikul.model.BaseResponse
import com.lorvilia.mobikul.network.NetworkSubscriber

/**
 * Presenter class for the ContactUsActivity.
 */
class ContactUsPresenter  /**
 * Constructor for the [ContactUsPresenter] class.
 *
 * @param activity The corresponding activity
 */
(var activity: ContactUsActivity) {

    /**
     * [ContactUsSubscriber] to get onResponse And onError
     */
    inner class ContactUsSubscriber
    /**
     * Public constructor for [ContactUsSubscriber].
     *
     * @param context The corresponding activity's context.
     */
    (context: Context) : NetworkSubscriber<Any>(context, true) {

        override fun onNext(value: Any) {
            // The cast throws ClassCastException if the value is not a BaseResponse.
            onResponse(value as BaseResponse)
        }

        /**
         * Callback method for processing response.
         *
         * @param postContactUsResponse The POJO class object with the response from the server.
         */
        override fun onResponse(postContactUsResponse: BaseResponse) {
            super.onResponse(postContactUsResponse)
            // Loading is cleared on both success and failure, so the spinner never stays on after
            // a reply.
            activity.contentViewBinding.setLoading(false)
            // On success the server message is toasted and the screen closes. On failure the
            // screen stays open behind an error dialog.
            if (postContactUsResponse.success) {
                ToastHelper.showToast(activity, postContactUsResponse.message, Toast.LENGTH_LONG)
                activity.finish()
            } else {
                DialogHelper.showDialog(activity, activity.getString(R.string.error), postContactUsResponse.message, false, activity.getString(R.string.ok), AlertDismissListener, null, null)
            }
        }

        /**
         * @param e The error value.
         */
        override fun onError(e: Throwable) {
            super.onError(e)
            activity.contentViewBinding.setLoading(false)
            val error = activity.getString(R.string.error)
            // Network failures show text from NetworkUtils for the exception, not a server
            // message.
            DialogHelper.showDialog(activity, error, NetworkUtils.getErrorMessage(activity, e), false, activity.getString(R.string.ok), ErrorDismissListener, null, null)
        }
    }

    /**
     * [AlertDismissListener] to dismiss dialog
     */
    private object AlertDismissListener : DialogInterface.OnClickListener {
        /**
         * Only dismisses the dialog. The activity stays open.
         */
        override fun onClick(dialogInterface: DialogInterface, which: Int) {
            dialogInterface.dismiss()
        }

    }

    /**
     * [ErrorDismissListener] to dismiss dialog
     */
    private object ErrorDismissListener : DialogInterface.OnClickListener {
        /**
         * Same as AlertDismissListener. The activity stays open after a network error.
         */
        override fun onClick(dialogInterface: DialogInterface, which: Int) {
            dialogInterface.dismiss()
        }
    }


}
