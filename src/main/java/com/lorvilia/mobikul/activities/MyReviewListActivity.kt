/*
 * Loads one page of the customer's reviews into ordersRv. callApi hashes the call name, store,
 * customer token and page into a cache key and sends the ETag stored under it. A normal response
 * goes straight to onReviews. After a 304, or with no network, onReviews gets the JSON last saved
 * under that key instead, parsed by mGson. The showEmpty flag is set while the request runs and
 * cleared on every outcome.
 */
package com.lorvilia.mobikul.activities

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.adapter.MyReviewsAdapter
import com.lorvilia.mobikul.databinding.OrdersBinding
import com.lorvilia.mobikul.helpers.DialogHelper
import com.lorvilia.mobikul.helpers.HashHelper
import com.lorvilia.mobikul.helpers.NetworkUtils
import com.lorvilia.mobikul.helpers.SessionHelper
import com.lorvilia.mobikul.models.ReviewListResponse
import com.lorvilia.mobikul.network.ApiClient
import com.lorvilia.mobikul.network.NetworkSubscriber
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException

/**
 * The reviews the customer wrote; a row opens the review or the reviewed product. The binding's
 * showEmpty flag is the loading indicator.
 */
class MyReviewListActivity : BaseActivity() {

    lateinit var mContentViewBinding: OrdersBinding
    /**
     * Current page, read by callApi for both the request and the cache key.
     */
    var mPageNumber = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContentViewBinding = DataBindingUtil.setContentView(this, R.layout.activity_my_review_list)
        supportActionBar?.title = getString(R.string.activity_title_my_reviews)
        callApi()
    }

    fun callApi() {
        mContentViewBinding.setShowEmpty(true)
        val storeId = SessionHelper.getStoreId(this)
        val customerToken = SessionHelper.getCustomerToken(this)
        // Example: store "1", token "x" and page 3 give the string "getReviewList1x3" to hash. A
        // different page or customer therefore never reads another's stored reviews.
        mHashIdentifier = HashHelper.generateHash("getReviewList" + storeId + customerToken + mPageNumber)
        ApiClient.api()
                .getReviewList(mDataBaseHandler.getETag(mHashIdentifier), storeId, customerToken, mPageNumber)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(object : NetworkSubscriber<ReviewListResponse>(this, true) {
                    override fun onNext(t: ReviewListResponse) {
                        super.onNext(t)
                        onReviews(t)
                    }

                    override fun onError(e: Throwable) {
                        // Cleared first so the indicator stops whether the stored list or the
                        // dialog follows.
                        mContentViewBinding.setShowEmpty(false)
                        // Not modified or offline: the list last fetched for this page is shown.
                        val cached = mDataBaseHandler.getData(mHashIdentifier)
                        // A 304 means the server's copy still matches the sent ETag. Offline, the
                        // stored copy is the only source. Either way it must be non-blank to be
                        // used.
                        if ((e is HttpException && e.code() == 304 || !NetworkUtils.isNetworkAvailable(this@MyReviewListActivity)) && cached.isNotBlank()) {
                            onReviews(mGson.fromJson(cached, ReviewListResponse::class.java))
                        } else {
                            DialogHelper.showDialog(this@MyReviewListActivity, getString(R.string.error), NetworkUtils.getErrorMessage(this@MyReviewListActivity, e))
                        }
                    }
                })
    }

    private fun onReviews(response: ReviewListResponse) {
        mContentViewBinding.setShowEmpty(false)
        mContentViewBinding.setWishlistItems(response)
        // A new adapter each time, built from the response's reviewList, so the previous rows are
        // replaced.
        mContentViewBinding.ordersRv.adapter = MyReviewsAdapter(this, response.reviewList)
    }
}
