/*
 * Loads the store's search terms once, in onCreate. The result fills the binding and a
 * SearchTermAdapter. The loading flag is set before the request and cleared on success or error.
 */
package com.lorvilia.mobikul.activities

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.adapter.SearchTermAdapter
import com.lorvilia.mobikul.content.SearchTermsResponse
import com.lorvilia.mobikul.databinding.AbstractSearchTermsBinding
import com.lorvilia.mobikul.helpers.SessionHelper
import com.lorvilia.mobikul.model.BaseResponse
import com.lorvilia.mobikul.network.ApiClient
import com.lorvilia.mobikul.network.NetworkSubscriber
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The shop's popular search terms, each drawn the larger the more it is searched; a tap searches the term.
 */
class SearchTermsActivity : BaseActivity() {

    lateinit var mContentViewBinding: AbstractSearchTermsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContentViewBinding = DataBindingUtil.setContentView(this, R.layout.activity_search_terms)
        mContentViewBinding.setLoading(true)
        ApiClient.api().getSearchTerms(SessionHelper.getStoreId(this))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : NetworkSubscriber<SearchTermsResponse>(this, true) {
                    // onSuccess receives the base response type, so the next lines cast it to the
                    // search terms response.
                    override fun onSuccess(response: BaseResponse) {
                        super.onSuccess(response)
                        mContentViewBinding.setLoading(false)
                        // After this cast Kotlin smart-casts response, which lets the next line
                        // read terms without a second cast.
                        mContentViewBinding.setSearchTerms(response as SearchTermsResponse)
                        mContentViewBinding.recyclerView.adapter = SearchTermAdapter(this@SearchTermsActivity, response.terms)
                    }

                    override fun onError(e: Throwable) {
                        // The base error handling runs first; then the loader is hidden and no
                        // adapter is set.
                        super.onError(e)
                        mContentViewBinding.setLoading(false)
                    }
                })
    }
}
