/*
 * Loads one page of the customer's orders and lists them. callApi keys the request by call name,
 * store, customer token and page, and sends the ETag kept under that key. A fresh response and a
 * stored one both go through onOrders. The stored one is used when the server answers 304 or the
 * device has no network. Every load binds the response and sets a new adapter, which replaces the
 * rows shown before.
 */
package com.lorvilia.mobikul.activities

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.adapter.MyOrdersAdapter
import com.lorvilia.mobikul.databinding.WishlistBinding
import com.lorvilia.mobikul.helpers.DialogHelper
import com.lorvilia.mobikul.helpers.HashHelper
import com.lorvilia.mobikul.helpers.NetworkUtils
import com.lorvilia.mobikul.helpers.SessionHelper
import com.lorvilia.mobikul.models.OrderListResponse
import com.lorvilia.mobikul.network.ApiClient
import com.lorvilia.mobikul.network.NetworkSubscriber
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException

/**
 * The customer's orders. The binding's showEmpty flag is the loading indicator; a row opens the
 * order or reorders it through MyOrdersHandler.
 */
class MyOrdersActivity : BaseActivity() {

    lateinit var binding: WishlistBinding
    /**
     * Sent with the request and hashed into the cache key, so each page keeps its own ETag and
     * stored response.
     */
    var mPageNumber = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_orders)
        supportActionBar?.title = getString(R.string.activity_title_my_orders)
        callApi()
    }

    fun callApi() {
        binding.setShowEmpty(true)
        val storeId = SessionHelper.getStoreId(this)
        val customerToken = SessionHelper.getCustomerToken(this)
        // Example: store "2", token "abc" and page 1 hash "getOrderList2abc1". The same value is
        // read again in onError, so it has to be assigned before the call starts.
        mHashIdentifier = HashHelper.generateHash("getOrderList" + storeId + customerToken + mPageNumber)
        ApiClient.api()
                .getOrderList(mDataBaseHandler.getETag(mHashIdentifier), storeId, customerToken, mPageNumber)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(object : NetworkSubscriber<OrderListResponse>(this, true) {
                    override fun onNext(t: OrderListResponse) {
                        super.onNext(t)
                        onOrders(t)
                    }

                    override fun onError(e: Throwable) {
                        binding.setShowEmpty(false)
                        // Not modified or offline: the list last fetched for this page is shown.
                        val cached = mDataBaseHandler.getData(mHashIdentifier)
                        // Either condition needs a non-blank stored response; otherwise the error
                        // message from NetworkUtils is shown in a dialog and the list stays as it
                        // was.
                        if ((e is HttpException && e.code() == 304 || !NetworkUtils.isNetworkAvailable(this@MyOrdersActivity)) && cached.isNotBlank()) {
                            onOrders(mGson.fromJson(cached, OrderListResponse::class.java))
                        } else {
                            DialogHelper.showDialog(this@MyOrdersActivity, getString(R.string.error), NetworkUtils.getErrorMessage(this@MyOrdersActivity, e))
                        }
                    }
                })
    }

    private fun onOrders(response: OrderListResponse) {
        binding.setShowEmpty(false)
        binding.setWishlistItems(response)
        // A new adapter is set on every response, so a later page replaces the rows rather than
        // appending to them.
        binding.recyclerView.adapter = MyOrdersAdapter(this, response.orderList)
    }
}
