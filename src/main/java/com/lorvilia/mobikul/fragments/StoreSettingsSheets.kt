package com.lorvilia.mobikul.fragments

import com.hardwood4pro.android.R
import com.lorvilia.mobikul.activities.BaseActivity
import com.lorvilia.mobikul.helpers.DialogHelper
import com.lorvilia.mobikul.helpers.NetworkUtils
import com.lorvilia.mobikul.helpers.SessionHelper
import com.lorvilia.mobikul.model2.StoreSettings
import com.lorvilia.mobikul.network.ApiClient
import com.lorvilia.mobikul.network.NetworkSubscriber
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Fetches the websites, stores and currencies of the session's website and store for the website,
 * language and currency sheets; [show] runs while the sheet is still attached, an error shows the
 * server's message.
 */
fun BaseBottomSheetDialog.loadStoreSettings(show: (StoreSettings) -> Unit) {
    val activity = context as BaseActivity
    ApiClient.api()
            .getStoreSettings(SessionHelper.getWebsiteId(activity), SessionHelper.getStoreId(activity))
            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
            .subscribe(object : NetworkSubscriber<StoreSettings>(activity, true) {
                override fun onNext(t: StoreSettings) {
                    super.onNext(t)
                    if (context != null) show(t)
                }

                override fun onError(e: Throwable) {
                    if (context != null) DialogHelper.showDialog(activity, getString(R.string.error), NetworkUtils.getErrorMessage(activity, e))
                }
            })
}
