/*
 * Fetches the notification named by the notificationId extra for the current store and binds it to
 * the layout. On success the activity title becomes the notification's title and the model goes to
 * the binding. On error the base subscriber's handling runs first, then the error message is shown
 * as a long toast.
 */
package com.lorvilia.mobikul.activities

import android.os.Bundle
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.content.StaticContent
import com.lorvilia.mobikul.databinding.WebPageProgressBinding
import com.lorvilia.mobikul.helpers.NetworkUtils
import com.lorvilia.mobikul.helpers.SessionHelper
import com.lorvilia.mobikul.helpers.ToastHelper
import com.lorvilia.mobikul.model.BaseResponse
import com.lorvilia.mobikul.network.ApiClient
import com.lorvilia.mobikul.network.NetworkSubscriber
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * A notification of the "others" kind (extra notificationId): its title and HTML content.
 */
class OtherNotificationActivity : BaseActivity() {

    lateinit var mContentViewBinding: WebPageProgressBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContentViewBinding = DataBindingUtil.setContentView(this, R.layout.activity_other_notification)
        // A missing extra sends the empty string as the id. The request runs on the io scheduler
        // and its results arrive on the main thread.
        ApiClient.api().getOtherNotification(SessionHelper.getStoreId(this), intent.getStringExtra("notificationId") ?: "")
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : NetworkSubscriber<StaticContent>(this, true) {
                    override fun onSuccess(response: BaseResponse) {
                        super.onSuccess(response)
                        // onSuccess receives a BaseResponse, so it is cast to StaticContent to
                        // reach its title; the subscriber is typed for StaticContent.
                        title = (response as StaticContent).title
                        mContentViewBinding.setModel(response)
                    }

                    // Nothing is bound on failure, so the page stays empty beneath the toast.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        ToastHelper.showToast(this@OtherNotificationActivity, NetworkUtils.getErrorMessage(this@OtherNotificationActivity, e), Toast.LENGTH_LONG)
                    }
                })
    }
}
