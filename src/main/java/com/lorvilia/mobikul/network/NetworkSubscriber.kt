package com.lorvilia.mobikul.network

import android.content.Context
import android.widget.Toast
import com.google.gson.Gson
import com.lorvilia.mobikul.activities.BaseActivity
import com.lorvilia.mobikul.helpers.DataBaseHandler
import com.lorvilia.mobikul.model.BaseResponse
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * Observer of a request to the shop server. A successful response that carries an eTag is kept in the
 * offline cache under the hash whose ETag was looked up for this request, for when the server answers
 * 304 or there is no network. With showErrors the server's otherError is shown.
 */
open class NetworkSubscriber<T : Any>(private val mContext: Context, private val showErrors: Boolean) : Observer<T> {

    private val mHashIdentifier: String? = DataBaseHandler.takeLookedUpHash()

    /** The request belongs to the screen: it is dropped when the screen clears its disposables. */
    override fun onSubscribe(d: Disposable) {
        (mContext as? BaseActivity)?.mCompositeDisposable?.add(d)
    }

    override fun onNext(t: T) {
        if (t is BaseResponse) onSuccess(t)
    }

    open fun onSuccess(response: BaseResponse) {
        handleResponse(response)
    }

    open fun onResponse(response: BaseResponse) {
        handleResponse(response)
    }

    override fun onError(e: Throwable) {
    }

    override fun onComplete() {
    }

    private fun handleResponse(response: BaseResponse) {
        if (response.success && response.eTag.isNotEmpty() && mHashIdentifier != null) {
            DataBaseHandler.getInstance(mContext).addOrUpdateIntoOfflineTable(mHashIdentifier, response.eTag, Gson().toJson(response))
        }
        if (showErrors && response.otherError.isNotEmpty()) {
            Toast.makeText(mContext, response.otherError, Toast.LENGTH_LONG).show()
        }
    }
}
