/*
 * Shows one content page in a web-view layout. onCreate reads the page id and title from the
 * intent, puts the title on the action bar and calls callApi, which asks for the page along with
 * the ETag saved under a hash of the request. A fresh answer is bound to the layout. On error, the
 * copy stored under the same hash is bound instead when the server answered 304 or there is no
 * network; any other failure opens an error dialog.
 */
package com.lorvilia.mobikul.activities

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.content.PageContent
import com.lorvilia.mobikul.databinding.WebViewBaseBinding
import com.lorvilia.mobikul.helpers.DialogHelper
import com.lorvilia.mobikul.helpers.HashHelper
import com.lorvilia.mobikul.helpers.NetworkUtils
import com.lorvilia.mobikul.helpers.SessionHelper
import com.lorvilia.mobikul.network.ApiClient
import com.lorvilia.mobikul.network.NetworkSubscriber
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException

/**
 * A CMS page of the drawer, opened with "cmsPageId" and titled "cmsPageTitle".
 */
class CmsPageActivity : BaseActivity() {

    lateinit var mContentViewBinding: WebViewBaseBinding
    var cmsPageId = ""
    var cmsPageTitle = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContentViewBinding = DataBindingUtil.setContentView(this, R.layout.activity_cms_page)
        cmsPageId = intent.getStringExtra("cmsPageId") ?: ""
        cmsPageTitle = intent.getStringExtra("cmsPageTitle") ?: ""
        supportActionBar?.title = cmsPageTitle
        callApi()
    }

    private fun callApi() {
        val storeId = SessionHelper.getStoreId(this)
        // The hash of method name, store id and page id keys both the ETag sent here and the
        // stored copy read in onError, so each store and page pair has its own entry.
        mHashIdentifier = HashHelper.generateHash("getCmsPageData" + storeId + cmsPageId)
        ApiClient.api()
                .getCmsPageData(mDataBaseHandler.getETag(mHashIdentifier), storeId, cmsPageId)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(object : NetworkSubscriber<PageContent>(this, true) {
                    override fun onNext(t: PageContent) {
                        super.onNext(t)
                        mContentViewBinding.setPage(t)
                    }

                    override fun onError(e: Throwable) {
                        // Not modified or offline: the page last fetched is shown.
                        val cached = mDataBaseHandler.getData(mHashIdentifier)
                        // && binds tighter than ||, so this reads (304 or offline) and a non-blank
                        // copy: a 304 with nothing stored, or a 500 while online, both fall to the
                        // dialog.
                        if ((e is HttpException && e.code() == 304 || !NetworkUtils.isNetworkAvailable(this@CmsPageActivity)) && cached.isNotBlank()) {
                            mContentViewBinding.setPage(mGson.fromJson(cached, PageContent::class.java))
                        } else {
                            DialogHelper.showDialog(this@CmsPageActivity, getString(R.string.error), NetworkUtils.getErrorMessage(this@CmsPageActivity, e))
                        }
                    }
                })
    }
}
