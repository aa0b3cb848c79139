/*
 * Turns the answer to a download-link request into a system download. DownloadObserver stops the
 * list's loading indicator in either outcome. On a successful response it enqueues the link; on an
 * unsuccessful one it shows the server's message. On an error it can fall back to the JSON cached
 * in the local database under the activity's mHashIdentifier, parsed with Gson. It does so only
 * when the device is offline or the server answered 304, and only when that cache is not blank.
 */
package com.lorvilia.mobikul.presenters

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.widget.Toast
import com.lorvilia.mobikul.activities.BaseActivity
import com.lorvilia.mobikul.activities.MyDownloadableProductsActivity
import com.lorvilia.mobikul.helpers.NetworkUtils
import com.lorvilia.mobikul.helpers.ToastHelper
import com.lorvilia.mobikul.model.BaseResponse
import com.lorvilia.mobikul.models.DownloadLink
import com.lorvilia.mobikul.network.NetworkSubscriber
import retrofit2.HttpException

/** Handler of a purchased downloadable product. */
class MyDownloadableProductsHandler(@JvmField val activity: MyDownloadableProductsActivity) {

    /**
     * Hands the product's link to the system download manager: the fresh link, or the cached one
     * (kept under the activity's mHashIdentifier) when offline or unchanged (304).
     */
    class DownloadObserver(private val handler: MyDownloadableProductsHandler, context: Context) : NetworkSubscriber<DownloadLink>(context, true) {

        override fun onSuccess(response: BaseResponse) {
            super.onSuccess(response)
            // The list's showEmpty flag is its loading indicator.
            handler.activity.binding.setShowEmpty(false)
            if (response.success) download(response as DownloadLink) else ToastHelper.showToast(handler.activity, response.message, Toast.LENGTH_LONG)
        }

        override fun onError(e: Throwable) {
            super.onError(e)
            val activity = handler.activity
            activity.binding.setShowEmpty(false)
            val cached = BaseActivity.mDataBaseHandler.getData(activity.mHashIdentifier)
            // && binds tighter than ||, so this reads as (offline or 304) and cache not blank. A
            // 500 error with a cache present therefore still shows the error message.
            if ((!NetworkUtils.isNetworkAvailable(activity) || e is HttpException && e.code() == 304) && cached.isNotBlank()) {
                download(BaseActivity.mGson.fromJson(cached, DownloadLink::class.java))
            } else {
                ToastHelper.showToast(activity, NetworkUtils.getErrorMessage(activity, e), Toast.LENGTH_LONG)
            }
        }

        private fun download(link: DownloadLink) {
            // The request keeps the default destination. Only the title, the MIME type and a
            // notification that stays after completion are set before it is enqueued.
            val request = DownloadManager.Request(Uri.parse(link.url))
                .setTitle(link.fileName)
                .setMimeType(link.mimeType)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            (handler.activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).enqueue(request)
        }
    }
}
