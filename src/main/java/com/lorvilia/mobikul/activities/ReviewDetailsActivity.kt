/*
 * Fetches one review by id and shows it through the data binding, with its ratings in the recycler
 * view. callApi builds a cache key from the request name, store id, customer token and review id,
 * and sends the ETag stored under that key. A result goes to onReview. On error the cached JSON
 * under the same key is shown if it can be, and an error dialog otherwise. mHashIdentifier is set
 * before the request, so the request and the error path use the same key.
 */
package com.lorvilia.mobikul.activities

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.adapter.RatingAdapter
import com.lorvilia.mobikul.databinding.RecyclerListBinding2
import com.lorvilia.mobikul.helpers.DialogHelper
import com.lorvilia.mobikul.helpers.HashHelper
import com.lorvilia.mobikul.helpers.NetworkUtils
import com.lorvilia.mobikul.helpers.SessionHelper
import com.lorvilia.mobikul.models.ProductReview
import com.lorvilia.mobikul.network.ApiClient
import com.lorvilia.mobikul.network.NetworkSubscriber
import com.lorvilia.mobikul.presenters.ContextHolder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException

/**
 * One of the customer's reviews (extra "reviewId"): the product, its rating summary, the review
 * and the ratings given. The product opens the product page.
 */
class ReviewDetailsActivity : BaseActivity() {

    lateinit var mContentViewBinding: RecyclerListBinding2
    var reviewId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContentViewBinding = DataBindingUtil.setContentView(this, R.layout.activity_review_details)
        // A missing extra becomes an empty id, so the hash and the request still run with it.
        reviewId = intent.getStringExtra("reviewId") ?: ""
        supportActionBar?.title = getString(R.string.activity_title_review_details)
        mContentViewBinding.setHandler(ContextHolder(this))
        callApi()
    }

    private fun callApi() {
        // isEmpty stays true until a result or an error arrives; onReview and onError both set it
        // back to false.
        mContentViewBinding.setIsEmpty(true)
        val storeId = SessionHelper.getStoreId(this)
        val customerToken = SessionHelper.getCustomerToken(this)
        // The parts are joined with no separator before hashing; store "1", token "abc" and review
        // "42" give "getReviewDetails1abc42".
        mHashIdentifier = HashHelper.generateHash("getReviewDetails" + storeId + customerToken + reviewId)
        // subscribeOn puts the request on the io scheduler wherever it appears in the chain;
        // observeOn brings onNext and onError back to the main thread, where the binding is
        // touched.
        ApiClient.api()
                .getReviewDetails(mDataBaseHandler.getETag(mHashIdentifier), storeId, customerToken, reviewId)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(object : NetworkSubscriber<ProductReview>(this, true) {
                    override fun onNext(t: ProductReview) {
                        // The base handling runs first, then the review is bound.
                        super.onNext(t)
                        onReview(t)
                    }

                    override fun onError(e: Throwable) {
                        mContentViewBinding.setIsEmpty(false)
                        // Not modified or offline: the review last fetched is shown.
                        val cached = mDataBaseHandler.getData(mHashIdentifier)
                        // && binds tighter than ||, so this reads (HTTP 304 or offline) and a
                        // non-blank cache. A 500 while online, or a 304 with nothing cached, ends
                        // in the dialog.
                        if ((e is HttpException && e.code() == 304 || !NetworkUtils.isNetworkAvailable(this@ReviewDetailsActivity)) && cached.isNotBlank()) {
                            onReview(mGson.fromJson(cached, ProductReview::class.java))
                        } else {
                            DialogHelper.showDialog(this@ReviewDetailsActivity, getString(R.string.error), NetworkUtils.getErrorMessage(this@ReviewDetailsActivity, e))
                        }
                    }
                })
    }

    private fun onReview(review: ProductReview) {
        mContentViewBinding.setIsEmpty(false)
        mContentViewBinding.setListModel(review)
        // A new adapter is built for each review shown, over that review's ratingData.
        mContentViewBinding.recyclerView.adapter = RatingAdapter(this, review.ratingData)
    }
}
