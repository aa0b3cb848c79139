/*
 * Handles the reply to an add-to-compare request on the product screen. Either outcome clears the
 * binding's loading flag; success shows the server's message in a long toast, and failure shows a
 * generic error string instead.
 */
package com.lorvilia.mobikul.presenters

import android.content.Context
import android.widget.Toast
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.helpers.ToastHelper
import com.lorvilia.mobikul.model.BaseResponse
import com.lorvilia.mobikul.network.NetworkSubscriber

class AddToCompareObserver(private val presenter: ProductDetailPresenter, context: Context) : NetworkSubscriber<BaseResponse>(context, true) {

    override fun onSuccess(addToCompareResponse: BaseResponse) {
        // The base subscriber's handling runs first, before the screen is updated.
        super.onSuccess(addToCompareResponse)
        presenter.mContext.mContentViewBinding.isLoading = false
        ToastHelper.showToast(presenter.mContext, addToCompareResponse.message, Toast.LENGTH_LONG)
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        presenter.mContext.mContentViewBinding.isLoading = false
        ToastHelper.showToast(presenter.mContext, presenter.mContext.resources.getString(R.string.something_went_wrong), Toast.LENGTH_LONG)
    }
}
