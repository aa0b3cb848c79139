/*
 * Loads one page of the customer's downloadable products and lists them. callApi builds a cache
 * key from the call name, store, customer token and page, sends the ETag stored under that key,
 * and passes a successful response to onDownloads. On a 304 or while offline it rebuilds the
 * response last stored under the same key instead. onDownloads binds the response for the layout
 * and installs a new adapter, so each load replaces the rows rather than adding to them.
 * mHashIdentifier, mDataBaseHandler and mGson are inherited from BaseActivity and shared by the
 * success and error paths.
 */
package com.lorvilia.mobikul.activities

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.adapter.MyDownloadableProductsAdapter
import com.lorvilia.mobikul.databinding.RecyclerListBinding
import com.lorvilia.mobikul.helpers.DialogHelper
import com.lorvilia.mobikul.helpers.HashHelper
import com.lorvilia.mobikul.helpers.NetworkUtils
import com.lorvilia.mobikul.helpers.SessionHelper
import com.lorvilia.mobikul.models.DownloadsResponse
import com.lorvilia.mobikul.network.ApiClient
import com.lorvilia.mobikul.network.NetworkSubscriber
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException

/**
 * The downloadable products the customer bought; a row opens its order or downloads the file
 * (MyDownloadableProductsHandler). The binding's showEmpty flag is the loading indicator.
 */
class MyDownloadableProductsActivity : BaseActivity() {

    lateinit var binding: RecyclerListBinding
    /**
     * The page sent with the request. It is also part of the cache key, so each page has its own
     * stored copy and ETag.
     */
    var mPageNumber = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_downloadable_products)
        supportActionBar?.title = getString(R.string.activity_title_my_downloadable_products)
        callApi()
    }

    fun callApi() {
        binding.setShowEmpty(true)
        val storeId = SessionHelper.getStoreId(this)
        val customerToken = SessionHelper.getCustomerToken(this)
        // Example: store "1", token "t" and page 1 hash the string "getDownloadsList1t1". onError
        // reads the stored copy through this field, so it must be set before the request is made.
        mHashIdentifier = HashHelper.generateHash("getDownloadsList" + storeId + customerToken + mPageNumber)
        // subscribeOn runs the request on the io scheduler wherever it appears in the chain;
        // observeOn delivers onNext and onError on the main thread, where the binding is touched.
        ApiClient.api()
                .getDownloadsList(mDataBaseHandler.getETag(mHashIdentifier), storeId, customerToken, mPageNumber)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(object : NetworkSubscriber<DownloadsResponse>(this, true) {
                    override fun onNext(t: DownloadsResponse) {
                        super.onNext(t)
                        onDownloads(t)
                    }

                    override fun onError(e: Throwable) {
                        binding.setShowEmpty(false)
                        // Not modified or offline: the list last fetched for this page is shown.
                        val cached = mDataBaseHandler.getData(mHashIdentifier)
                        // The stored copy is used only when it is not blank; an empty entry falls
                        // through to the error dialog, even on a 304.
                        if ((e is HttpException && e.code() == 304 || !NetworkUtils.isNetworkAvailable(this@MyDownloadableProductsActivity)) && cached.isNotBlank()) {
                            onDownloads(mGson.fromJson(cached, DownloadsResponse::class.java))
                        } else {
                            DialogHelper.showDialog(this@MyDownloadableProductsActivity, getString(R.string.error), NetworkUtils.getErrorMessage(this@MyDownloadableProductsActivity, e))
                        }
                    }
                })
    }

    private fun onDownloads(response: DownloadsResponse) {
        binding.setShowEmpty(false)
        binding.setProductList(response)
        binding.recyclerView.adapter = MyDownloadableProductsAdapter(this, response.downloadsList)
    }
}
