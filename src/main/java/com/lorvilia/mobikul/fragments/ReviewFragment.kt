/*
 * Lists a product's reviews page by page. onCreateView attaches an adapter over the shared
 * mReviews list and a scroll listener, then loads page 1. Each callApi fetches page mPageNumber
 * for the session's store and the "productId" argument, appends its reviews to mReviews and
 * refreshes the adapter. isLoading, mPageNumber and the totalCount of the first page's ReviewList
 * together decide when the listener asks for the next page.
 */
package com.lorvilia.mobikul.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.adapter.ProductReviewAdapter
import com.lorvilia.mobikul.databinding.ReviewListBinding2
import com.lorvilia.mobikul.helpers.NetworkUtils
import com.lorvilia.mobikul.helpers.SessionHelper
import com.lorvilia.mobikul.helpers.ToastHelper
import com.lorvilia.mobikul.model.BaseResponse
import com.lorvilia.mobikul.network.ApiClient
import com.lorvilia.mobikul.network.NetworkSubscriber
import com.lorvilia.mobikul.product.Review
import com.lorvilia.mobikul.product.ReviewList
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * All reviews of the product in the "productId" argument, shown over the product page; more pages
 * load as the list scrolls to its end.
 */
class ReviewFragment : BaseFragment() {

    lateinit var mContentViewBinding: ReviewListBinding2
    /**
     * The page last requested; it is raised before each further request and lowered again if that
     * request fails.
     */
    private var mPageNumber = 1
    /**
     * True from the start of a request until its answer or error, so scroll events in between
     * cannot start a second page.
     */
    private var isLoading = false
    /**
     * Owned here and shared with the adapter, which sees appended pages after
     * notifyDataSetChanged.
     */
    private val mReviews = ArrayList<Review>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mContentViewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_product_review_list, container, false)
        mContentViewBinding.reviewList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mContentViewBinding.reviewList.adapter = ProductReviewAdapter(context!!, mReviews)
        mContentViewBinding.reviewList.setOnScrollChangeListener { view, _, _, _, _ ->
            val reviewList = mContentViewBinding.reviewModel
            // Example: page 1 brings 10 reviews of a totalCount of 25. At the bottom 10 < 25, so
            // page 2 loads; at 20 page 3 loads; at 25 the check fails and loading stops. Until the
            // first answer reviewModel is null, so nothing loads early.
            if (!view.canScrollVertically(1) && !isLoading && reviewList != null && mReviews.size < reviewList.totalCount) {
                mPageNumber++
                callApi()
            }
        }
        callApi()
        return mContentViewBinding.root
    }

    private fun callApi() {
        isLoading = true
        mContentViewBinding.setHasItems(true)
        ApiClient.api().getProductReviews(SessionHelper.getStoreId(context!!), arguments!!.getString("productId")!!, mPageNumber)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : NetworkSubscriber<ReviewList>(context!!, true) {
                    override fun onSuccess(response: BaseResponse) {
                        super.onSuccess(response)
                        isLoading = false
                        mContentViewBinding.setHasItems(false)
                        // Only the first page sets the review model, so totalCount always comes
                        // from it.
                        if (mPageNumber == 1) mContentViewBinding.setReviewModel(response as ReviewList)
                        mReviews.addAll((response as ReviewList).reviews)
                        mContentViewBinding.reviewList.adapter?.notifyDataSetChanged()
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        isLoading = false
                        // The failed page is given back, so the next scroll to the bottom asks for
                        // the same page again; page 1 is never lowered.
                        if (mPageNumber > 1) mPageNumber--
                        mContentViewBinding.setHasItems(false)
                        ToastHelper.showToast(context!!, NetworkUtils.getErrorMessage(context!!, e), Toast.LENGTH_LONG)
                    }
                })
    }
}
