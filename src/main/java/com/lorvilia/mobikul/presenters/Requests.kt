package com.lorvilia.mobikul.presenters

import android.content.Context
import android.widget.Toast
import com.lorvilia.mobikul.helpers.NetworkUtils
import com.lorvilia.mobikul.helpers.ToastHelper
import com.lorvilia.mobikul.model.BaseResponse
import com.lorvilia.mobikul.network.ApiClient
import com.lorvilia.mobikul.network.NetworkSubscriber
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** The request runs on the io scheduler; its answer comes back on the main thread, where views may change. */
internal fun <T : Any> Observable<T>.subscribeOnMain(observer: Observer<T>) =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer)

/**
 * Observer of a request the user waits for: onEnd runs first on every path (loading off), then the
 * server's message is shown and onDone runs for an accepted request; a failure shows its reason.
 */
open class ResultObserver<T : BaseResponse>(
    private val context: Context,
    private val onEnd: () -> Unit = {},
    private val onDone: (T) -> Unit = {}
) : NetworkSubscriber<T>(context, true) {

    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(response: BaseResponse) {
        super.onSuccess(response)
        onEnd()
        if (response.message.isNotEmpty()) ToastHelper.showToast(context, response.message, Toast.LENGTH_LONG)
        if (response.success) onDone(response as T)
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        onEnd()
        ToastHelper.showToast(context, NetworkUtils.getErrorMessage(context, e), Toast.LENGTH_LONG)
    }
}
