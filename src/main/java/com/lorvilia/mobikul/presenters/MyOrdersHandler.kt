package com.lorvilia.mobikul.presenters

import android.content.Context
import com.lorvilia.mobikul.network.ApiClient
import android.content.Intent
import android.widget.Toast
import com.lorvilia.mobikul.activities.BaseActivity
import com.lorvilia.mobikul.activities.MyOrdersActivity
import com.lorvilia.mobikul.activities.OrderDetailsActivity
import com.lorvilia.mobikul.helpers.NetworkUtils
import com.lorvilia.mobikul.helpers.SessionHelper
import com.lorvilia.mobikul.helpers.ToastHelper
import com.lorvilia.mobikul.model.BaseResponse
import com.lorvilia.mobikul.models.OrderDetail
import com.lorvilia.mobikul.network.NetworkSubscriber
import retrofit2.HttpException

/** Handler of an order row. hashIdentifier keys the cached details of the order. */
class MyOrdersHandler(@JvmField val context: Context, @JvmField val incrementId: String) {

    @JvmField var hashIdentifier = ""

    fun onActionClick() {
        reorder(context, incrementId)
    }

    /** Opens the order once its details are at hand: fresh, or cached when offline or unchanged (304). */
    class OrderDetailsObserver(private val handler: MyOrdersHandler, private val context: Context) : NetworkSubscriber<OrderDetail>(context, true) {

        override fun onSuccess(response: BaseResponse) {
            super.onSuccess(response)
            stopLoading()
            if (response.success) openOrder() else ToastHelper.showToast(context, response.message, Toast.LENGTH_LONG)
        }

        override fun onError(e: Throwable) {
            super.onError(e)
            stopLoading()
            val cacheUsable = !NetworkUtils.isNetworkAvailable(context) || e is HttpException && e.code() == 304
            if (cacheUsable && BaseActivity.mDataBaseHandler.getData(handler.hashIdentifier).isNotBlank()) {
                openOrder()
            } else {
                ToastHelper.showToast(context, NetworkUtils.getErrorMessage(context, e), Toast.LENGTH_LONG)
            }
        }

        /** The list's showEmpty flag is its loading indicator. */
        private fun stopLoading() {
            (context as? MyOrdersActivity)?.binding?.setShowEmpty(false)
        }

        private fun openOrder() {
            context.startActivity(Intent(context, OrderDetailsActivity::class.java).putExtra("incrementId", handler.incrementId))
        }
    }
}

/** Puts the items of an earlier order into the cart again. */
internal fun reorder(context: Context, incrementId: String) {
    ApiClient.api().reorder(SessionHelper.getStoreId(context), SessionHelper.getCustomerToken(context), incrementId)
        .subscribeOnMain(ResultObserver<BaseResponse>(context))
}
