/*
 * Pages through a product list for the current store, currency and customer, sending the catalog
 * type, the id, the page number and the sort and filter JSON with each call. callApi is the single
 * request path. onCreate asks for page 1, the scroll listener asks for the next page, and
 * refreshProducts starts again at page 1 after a sort or filter change. showProducts replaces the
 * list and the criteria row on page 1 and appends on later pages. A request counter discards
 * answers that a newer request has overtaken.
 */
package com.lorvilia.mobikul.activities

import android.os.Bundle
import android.widget.Toast
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.adapter.CatalogProductAdapter
import com.lorvilia.mobikul.adapter.CriteriaAdapter
import com.lorvilia.mobikul.databinding.CatalogProductListBinding
import com.lorvilia.mobikul.helpers.NetworkUtils
import com.lorvilia.mobikul.helpers.SessionHelper
import com.lorvilia.mobikul.helpers.ToastHelper
import com.lorvilia.mobikul.model.BaseResponse
import com.lorvilia.mobikul.model.catalog.ProductListResponse
import com.lorvilia.mobikul.network.ApiClient
import com.lorvilia.mobikul.network.NetworkSubscriber
import com.lorvilia.mobikul.presenters.CatalogListContext
import com.lorvilia.mobikul.product.ProductItem
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONArray
import org.json.JSONObject

/**
 * A product list, by catalogType: a category, a search query, a custom carousel or collection, or
 * the fields of an advanced search (catalogId holds the id, the query or the search fields). Pages
 * load as the list scrolls to its end; sort (SortBottomSheet) and filter (FilterOptionsDialog)
 * reload from page 1.
 */
class CatalogActivity : BaseActivity() {

    lateinit var contentViewBinding: CatalogProductListBinding
    private var catalogType = ""
    @JvmField
    var categoryId = ""
    /** The sort attribute's code and its order (0 ascending, 1 descending); empty while unsorted. */
    var sortValues = JSONArray()
    var sortMode = 0
    /** The chosen option of each filter, by the filter's code. */
    var filterValues = JSONObject()
    /**
     * This is the page of the latest request; it is lowered again when a later page fails, so the
     * next scroll retries that page.
     */
    private var mPageNumber = 1
    private var isLoading = false
    /**
     * Incremented for each request; an answer whose captured id no longer matches is ignored.
     */
    private var mRequestId = 0
    private val mProducts = ArrayList<ProductItem>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        contentViewBinding = DataBindingUtil.setContentView(this, R.layout.activity_catalog)
        setSupportActionBar(contentViewBinding.toolbar)
        title = intent.getStringExtra("catalogTitle")
        catalogType = intent.getStringExtra("catalogType") ?: "category"
        categoryId = intent.getStringExtra("catalogId") ?: ""
        contentViewBinding.setSettings(CatalogListContext(this))
        contentViewBinding.setGuestMode(true)
        // View mode 2 shows two columns; any other mode shows a vertical list.
        contentViewBinding.secondaryRecycler.layoutManager = if (SessionHelper.getViewMode(this) == 2) GridLayoutManager(this, 2) else LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        contentViewBinding.secondaryRecycler.adapter = CatalogProductAdapter(this, mProducts)
        (contentViewBinding.coordinator.parent as NestedScrollView).setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { view, _, _, _, _ ->
            val filter = contentViewBinding.filter
            // The next page is requested only at the bottom, with no request running and fewer
            // products than the filter's totalCount. For example, with 40 of 45 shown, reaching
            // the bottom raises the page from 2 to 3; at 45 of 45, nothing loads.
            if (!view.canScrollVertically(1) && !isLoading && filter != null && mProducts.size < filter.totalCount) {
                mPageNumber++
                callApi()
            }
        })
        callApi()
    }

    fun refreshProducts() {
        mPageNumber = 1
        callApi()
    }

    private fun callApi() {
        val requestId = ++mRequestId
        isLoading = true
        contentViewBinding.setLoggedIn(true)
        ApiClient.api().getProductList(SessionHelper.getStoreId(this), SessionHelper.getCurrencyCode(this),
                SessionHelper.getCustomerToken(this), catalogType, categoryId, mPageNumber, sortValues.toString(), filterValues.toString())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : NetworkSubscriber<ProductListResponse>(this, true) {
                    override fun onSuccess(response: BaseResponse) {
                        super.onSuccess(response)
                        // If a refresh overtook this request, e.g. a sort made while page 3 was
                        // loading, the stale answer changes nothing; the newer request clears
                        // isLoading.
                        if (requestId != mRequestId) return
                        isLoading = false
                        contentViewBinding.setLoggedIn(false)
                        if (response.success) {
                            showProducts(response as ProductListResponse)
                        } else {
                            // A refused later page steps the page number back, so the same page is
                            // requested again on the next scroll.
                            if (mPageNumber > 1) mPageNumber--
                            ToastHelper.showToast(this@CatalogActivity, response.message, Toast.LENGTH_LONG)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        if (requestId != mRequestId) return
                        if (mPageNumber > 1) mPageNumber--
                        isLoading = false
                        contentViewBinding.setLoggedIn(false)
                        ToastHelper.showToast(this@CatalogActivity, NetworkUtils.getErrorMessage(this@CatalogActivity, e), Toast.LENGTH_LONG)
                    }
                })
    }

    private fun showProducts(productList: ProductListResponse) {
        // Page 1 means a fresh list: old products are dropped, and the filter info and criteria
        // row are rebound from this answer.
        if (mPageNumber == 1) {
            mProducts.clear()
            contentViewBinding.setFilter(productList)
            contentViewBinding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            contentViewBinding.recyclerView.adapter = CriteriaAdapter(this, productList.criteriaData)
        }
        mProducts.addAll(productList.productList)
        // The adapter holds mProducts itself, so a data-change notice is enough to show the new
        // rows.
        contentViewBinding.secondaryRecycler.adapter?.notifyDataSetChanged()
    }
}
