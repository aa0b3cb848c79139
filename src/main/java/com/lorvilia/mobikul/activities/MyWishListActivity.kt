/*
 * Loads one page of the customer's wish list and hands it to both the layout and WishListHandler.
 * callApi keys the request by call name, store, customer token and page and sends the stored ETag.
 * A successful response, or after a 304 or offline the stored copy, goes to onWishList. onWishList
 * gives the response to the presenter, binds it, rebuilds the adapter and passes the response's
 * cart count to updateCartCount. The options menu adds a share entry and a cart entry whose title
 * holds cartCount.
 */
package com.lorvilia.mobikul.activities

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import androidx.databinding.DataBindingUtil
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.adapter.MyWishListAdapter
import com.lorvilia.mobikul.databinding.WishListBinding
import com.lorvilia.mobikul.fragments.CartFragment
import com.lorvilia.mobikul.helpers.DialogHelper
import com.lorvilia.mobikul.helpers.HashHelper
import com.lorvilia.mobikul.helpers.NetworkUtils
import com.lorvilia.mobikul.helpers.SessionHelper
import com.lorvilia.mobikul.models.WishListResponse
import com.lorvilia.mobikul.network.ApiClient
import com.lorvilia.mobikul.network.NetworkSubscriber
import com.lorvilia.mobikul.presenters.WishListHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException

/**
 * The customer's wish list. Rows move items to the cart, edit options, comments and quantities or
 * remove them (WishListHolder); the buttons move all to the cart or clear the list, and the menu
 * shares the list or opens the cart.
 */
class MyWishListActivity : BaseActivity() {

    lateinit var mContentViewBinding: WishListBinding
    /**
     * Created in onCreate before the binding receives it; onWishList keeps its response current,
     * so its actions see the list last shown.
     */
    lateinit var presenter: WishListHandler
    var mPageNumber = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContentViewBinding = DataBindingUtil.setContentView(this, R.layout.activity_my_wishlist)
        supportActionBar?.title = getString(R.string.activity_title_my_wish_list)
        presenter = WishListHandler(this)
        mContentViewBinding.setHandler(presenter)
        callApi()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Each listener returns true, which consumes the click.
        menu.add(R.string.share_wish_list).setOnMenuItemClickListener {
            startActivity(Intent(this, WishListSharingActivity::class.java))
            true
        }
        // The title is formatted from cartCount at the moment the menu is created.
        menu.add(getString(R.string.cart_x, cartCount)).setOnMenuItemClickListener {
            CartFragment().show(supportFragmentManager, CartFragment::class.java.simpleName)
            true
        }
        return true
    }

    fun callApi() {
        // This layout uses a loading flag; it is set here and cleared on success and on error.
        mContentViewBinding.setLoading(true)
        val storeId = SessionHelper.getStoreId(this)
        val customerToken = SessionHelper.getCustomerToken(this)
        // Example: store "1", token "t" and page 1 hash "getWishList1t1". This key selects both
        // the ETag sent and the copy onError falls back to.
        mHashIdentifier = HashHelper.generateHash("getWishList" + storeId + customerToken + mPageNumber)
        ApiClient.api()
                .getWishList(mDataBaseHandler.getETag(mHashIdentifier), storeId, customerToken, mPageNumber)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(object : NetworkSubscriber<WishListResponse>(this, true) {
                    override fun onNext(t: WishListResponse) {
                        super.onNext(t)
                        onWishList(t)
                    }

                    override fun onError(e: Throwable) {
                        mContentViewBinding.setLoading(false)
                        // Not modified or offline: the list last fetched for this page is shown.
                        val cached = mDataBaseHandler.getData(mHashIdentifier)
                        // The stored copy must be non-blank; otherwise the error dialog is shown
                        // and the current list is left as it is.
                        if ((e is HttpException && e.code() == 304 || !NetworkUtils.isNetworkAvailable(this@MyWishListActivity)) && cached.isNotBlank()) {
                            onWishList(mGson.fromJson(cached, WishListResponse::class.java))
                        } else {
                            DialogHelper.showDialog(this@MyWishListActivity, getString(R.string.error), NetworkUtils.getErrorMessage(this@MyWishListActivity, e))
                        }
                    }
                })
    }

    private fun onWishList(response: WishListResponse) {
        mContentViewBinding.setLoading(false)
        // Set before the binding and adapter change, so the handler already holds this response
        // when the new rows appear.
        presenter.response = response
        mContentViewBinding.setItem(response)
        mContentViewBinding.wishList.adapter = MyWishListAdapter(this, response.wishList)
        // Carries the cart count returned with the wish list into the inherited counter that the
        // menu title reads.
        updateCartCount(response.cartCount)
    }
}
