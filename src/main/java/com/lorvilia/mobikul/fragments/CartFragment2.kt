/*
 * Builds a bottom sheet that lists notifications. onCreateView inflates the layout, binds a
 * ProductFragmentHolder wrapping this sheet, gives the list a vertical layout manager and starts
 * the request at once. The request runs on an io thread with the store id and returns on the main
 * thread. Success fills the list through a NotificationAdapter and adds an empty message when the
 * list is empty; failure shows a long toast. The binding's empty flag is true while the request is
 * in flight and false once either callback runs.
 */
package com.lorvilia.mobikul.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.adapter.NotificationAdapter
import com.lorvilia.mobikul.content.NotificationListResponse
import com.lorvilia.mobikul.databinding.AnimatedMessageBinding
import com.lorvilia.mobikul.databinding.NotificationsBinding
import com.lorvilia.mobikul.helpers.NetworkUtils
import com.lorvilia.mobikul.helpers.SessionHelper
import com.lorvilia.mobikul.helpers.ToastHelper
import com.lorvilia.mobikul.model.BaseResponse
import com.lorvilia.mobikul.network.ApiClient
import com.lorvilia.mobikul.network.NetworkSubscriber
import com.lorvilia.mobikul.presenters.EmptyMarkerThree
import com.lorvilia.mobikul.presenters.ProductFragmentHolder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The notification sheet (its binding's ProductFragmentHolder holds a CartFragment2): the store's
 * notifications, or an empty message; a row opens its product, category or page.
 */
class CartFragment2 : BottomSheetDialogFragment() {

    lateinit var mContentViewBinding: NotificationsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mContentViewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_notification_bottom_sheet, container, false)
        mContentViewBinding.setViewModel(ProductFragmentHolder(this))
        mContentViewBinding.notificationList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // Called before the root is returned; the binding already exists, so the callbacks can
        // reach it.
        callApi()
        return mContentViewBinding.root
    }

    private fun callApi() {
        mContentViewBinding.setEmpty(true)
        // Needs an attached context at this point; the store id comes from SessionHelper, whereas
        // the other screens here use LocaleHelper.
        ApiClient.api().getNotificationList(SessionHelper.getStoreId(context!!))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : NetworkSubscriber<NotificationListResponse>(context!!, true) {
                    override fun onSuccess(response: BaseResponse) {
                        super.onSuccess(response)
                        // The sheet may have been closed while the request ran; in that case the
                        // reply is dropped.
                        if (context == null) return
                        mContentViewBinding.setEmpty(false)
                        val notifications = (response as NotificationListResponse).notifications
                        mContentViewBinding.notificationList.adapter = NotificationAdapter(context!!, notifications)
                        if (notifications.isEmpty()) {
                            // Attached straight into the container, over the empty list, with no
                            // button.
                            val emptyBinding = DataBindingUtil.inflate<AnimatedMessageBinding>(LayoutInflater.from(context), R.layout.fragment_empty, mContentViewBinding.container, true)
                            emptyBinding.setViewModel(EmptyMarkerThree())
                            emptyBinding.setTitle(getString(R.string.all_notifications))
                            emptyBinding.setSubtitle(getString(R.string.no_notifications))
                            emptyBinding.setShowButton(false)
                            // Applies the bound texts now instead of on the next frame.
                            emptyBinding.executePendingBindings()
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        if (context == null) return
                        mContentViewBinding.setEmpty(false)
                        ToastHelper.showToast(context!!, NetworkUtils.getErrorMessage(context!!, e), Toast.LENGTH_LONG)
                    }
                })
    }

    fun dismissSheet(allowStateLoss: Boolean) {
        // dismiss commits a transaction that throws once the host's state is saved;
        // dismissAllowingStateLoss closes the sheet anyway, at the cost of that change not being
        // restored.
        if (allowStateLoss) dismissAllowingStateLoss() else dismiss()
    }

    fun setVisible(visible: Boolean) {
        if (!visible) dismiss()
    }
}
