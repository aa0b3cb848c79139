/*
 * Shows one category named by the intent extras. It requests the category details with the ETag
 * cached under a key built from store, currency and category id; the customer token is not part of
 * that key. A result, or cached data usable after an error, goes to showCategory. showCategory
 * fills the banner pager, the two horizontal product lists and the vertical sub-category list. On
 * any other error the loader is hidden and a long toast shows the message.
 */
package com.lorvilia.mobikul.activities

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.adapter.BannerPagerAdapter
import com.lorvilia.mobikul.adapter.HorizontalProductAdapter
import com.lorvilia.mobikul.adapter.SubCategoryAdapter
import com.lorvilia.mobikul.databinding.CatalogCarouselBinding
import com.lorvilia.mobikul.helpers.HashHelper
import com.lorvilia.mobikul.helpers.NetworkUtils
import com.lorvilia.mobikul.helpers.SessionHelper
import com.lorvilia.mobikul.helpers.ToastHelper
import com.lorvilia.mobikul.model.BaseResponse
import com.lorvilia.mobikul.model.catalog.CategoryDetail
import com.lorvilia.mobikul.network.ApiClient
import com.lorvilia.mobikul.network.NetworkSubscriber
import com.lorvilia.mobikul.presenters.ContextHolder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException

/**
 * A category with children: its banners, hot sellers, first products and sub-categories. Extras
 * catalogTitle and catalogId name the category.
 */
class SubCategoryActivity : BaseActivity() {

    lateinit var mContentViewBinding: CatalogCarouselBinding
    private var categoryId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContentViewBinding = DataBindingUtil.setContentView(this, R.layout.activity_sub_category)
        // A missing extra sets the title to null.
        title = intent.getStringExtra("catalogTitle")
        categoryId = intent.getStringExtra("catalogId") ?: ""
        mContentViewBinding.setCategory(ContextHolder(this))
        callApi()
    }

    private fun callApi() {
        mContentViewBinding.setLoading(true)
        // Example: store "1", currency "USD" and category "15" hash "getCategoryDetails1USD15". A
        // currency change gives a new key and a new cache entry.
        mHashIdentifier = HashHelper.generateHash("getCategoryDetails" + SessionHelper.getStoreId(this) + SessionHelper.getCurrencyCode(this) + categoryId)
        ApiClient.api().getCategoryDetails(mDataBaseHandler.getETag(mHashIdentifier), SessionHelper.getStoreId(this),
                SessionHelper.getCurrencyCode(this), categoryId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : NetworkSubscriber<CategoryDetail>(this, true) {
                    override fun onSuccess(response: BaseResponse) {
                        super.onSuccess(response)
                        showCategory(response as CategoryDetail)
                    }

                    override fun onError(e: Throwable) {
                        // The base error handling runs before the cache fallback below.
                        super.onError(e)
                        val cached = mDataBaseHandler.getData(mHashIdentifier)
                        // && binds tighter than ||: (HTTP 304 or offline) and a non-blank cache.
                        // An online failure other than 304 goes to the toast even when a cache
                        // exists.
                        if ((e is HttpException && e.code() == 304 || !NetworkUtils.isNetworkAvailable(this@SubCategoryActivity)) && cached.isNotBlank()) {
                            showCategory(mGson.fromJson(cached, CategoryDetail::class.java))
                        } else {
                            // Only this branch hides the loader itself; the cached branch hides it
                            // inside showCategory.
                            mContentViewBinding.setLoading(false)
                            ToastHelper.showToast(this@SubCategoryActivity, NetworkUtils.getErrorMessage(this@SubCategoryActivity, e), android.widget.Toast.LENGTH_LONG)
                        }
                    }
                })
    }

    private fun showCategory(categoryDetail: CategoryDetail) {
        mContentViewBinding.setLoading(false)
        mContentViewBinding.setCatalog(categoryDetail)
        // Each list gets its own layout manager, because a RecyclerView lays nothing out without
        // one. Hot sellers and products scroll sideways, and sub-categories stack vertically.
        mContentViewBinding.pager.adapter = BannerPagerAdapter(this, categoryDetail.bannerImage)
        mContentViewBinding.hotSellersList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        mContentViewBinding.hotSellersList.adapter = HorizontalProductAdapter(this, categoryDetail.hotSeller)
        mContentViewBinding.productsList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        mContentViewBinding.productsList.adapter = HorizontalProductAdapter(this, categoryDetail.productList)
        mContentViewBinding.subCategoriesList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mContentViewBinding.subCategoriesList.adapter = SubCategoryAdapter(this, categoryDetail.categories)
    }
}
