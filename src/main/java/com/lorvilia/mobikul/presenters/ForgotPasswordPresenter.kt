package com.lorvilia.mobikul.presenters

import android.content.Context
import android.widget.Toast
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.fragments.ForgotPasswordDialog
import com.lorvilia.mobikul.model.BaseResponse
import com.lorvilia.mobikul.network.NetworkSubscriber
import com.lorvilia.mobikul.helpers.ToastHelper

/**
 * [ForgotPasswordPresenter] Class to perform the required operations for forgot password.
 *
 * <p>
 * This contains the response callback for the forgot password request made to the
 * server by [com.lorvilia.mobikul.fragments.ForgotPasswordDialog].
 * </p>
 */
class ForgotPasswordPresenter
/**
 * Constructor for the [ForgotPasswordPresenter] class.
 *
 * @param mForgotPasswordDialogFragment Object of the corresponding [ForgotPasswordDialog] object
 */
(@JvmField var mForgotPasswordDialogFragment: ForgotPasswordDialog) {

    /**
     * Subscriber class for the ForgotPasswordSubscriber class.
     */
    inner class ForgotPasswordSubscriber
    /**
     * Constructor for the subscriber class.
     *
     * @param context Current context [Context]
     */
    (context: Context) : NetworkSubscriber<Any>(context, true) {


        override fun onNext(value: Any) {
            // The cast throws ClassCastException if the value is not a BaseResponse.
            onResponse(value as BaseResponse)
        }

        /**
         * Callback for the response from the server.
         *
         * @param forgotPasswordResponseModel output POJO [BaseResponse] class matched to the output data from the server.
         */
        override fun onResponse(forgotPasswordResponseModel: BaseResponse) {
            super.onResponse(forgotPasswordResponseModel)
            // Loading is cleared before the toast, on success and on error alike.
            mForgotPasswordDialogFragment.contentViewBinding.setLoading(false)
            // The server message is toasted whether or not the request succeeded. context!! throws
            // if the dialog is detached.
            ToastHelper.showToast(mForgotPasswordDialogFragment.context!!, forgotPasswordResponseModel.message, Toast.LENGTH_LONG)
            // On failure the dialog stays open with its input intact.
            if (forgotPasswordResponseModel.success) {
                mForgotPasswordDialogFragment.dismiss()
            }
        }

        /**
         * [.onError] method to show the error.
         *
         * @param e The error raised by the request.
         */
        override fun onError(e: Throwable) {
            super.onError(e)
            mForgotPasswordDialogFragment.contentViewBinding.setLoading(false)
            // Shows a generic message, not the exception text. context!! throws if the dialog is
            // already detached.
            ToastHelper.showToast(mForgotPasswordDialogFragment.context!!, mForgotPasswordDialogFragment.getString(R.string.something_went_wrong), Toast.LENGTH_LONG)
        }
    }

}
