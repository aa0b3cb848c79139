/*
 * Loads one order by its incrementId and shows it under a toolbar. callApi keys the request by
 * store, customer token, currency and incrementId, and falls back to the stored copy on a 304 or
 * when offline. onOrderDetails stops on an unsuccessful response; otherwise it binds the order and
 * adds ItemOrderedFragment for it into main_frame. The menu's sections entry toggles the sections
 * card through onMenuItemClickListener. Its other entry opens OrderItemsBottomSheet, but only once
 * an order has been bound. OrderDetailsActivityHolder is bound as the layout's handler.
 */
package com.lorvilia.mobikul.activities

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.databinding.DataBindingUtil
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.databinding.HeaderBinding
import com.lorvilia.mobikul.fragments.ItemOrderedFragment
import com.lorvilia.mobikul.fragments.OrderItemsBottomSheet
import com.lorvilia.mobikul.helpers.DialogHelper
import com.lorvilia.mobikul.helpers.HashHelper
import com.lorvilia.mobikul.helpers.NetworkUtils
import com.lorvilia.mobikul.helpers.SessionHelper
import com.lorvilia.mobikul.models.OrderDetail
import com.lorvilia.mobikul.network.ApiConnection
import com.lorvilia.mobikul.network.NetworkSubscriber
import com.lorvilia.mobikul.presenters.OrderDetailsActivityHolder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException

/**
 * One order, opened with its "incrementId". The card lists the order's sections (items, invoices,
 * shipments, refunds); the chosen one replaces main_frame, items first. The menu item shows or
 * hides the section card, and picking a section hides it again; another lists the items ordered,
 * each leading to its product.
 */
class OrderDetailsActivity : BaseActivity() {

    /**
     * Exposed to Java as a plain field rather than through a getter. It stays empty until onCreate
     * reads the extra.
     */
    @JvmField
    var incrementId = ""
    lateinit var mContentViewBinding: HeaderBinding
    /**
     * Holds the sections entry once the menu is built; it stays null before then.
     */
    var menuItem: MenuItem? = null
    /**
     * Flips the card between VISIBLE and GONE; a card in any other state becomes VISIBLE.
     * Returning true consumes the click.
     */
    val onMenuItemClickListener = MenuItem.OnMenuItemClickListener {
        mContentViewBinding.card.visibility = if (mContentViewBinding.card.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContentViewBinding = DataBindingUtil.setContentView(this, R.layout.activity_order_details)
        setSupportActionBar(mContentViewBinding.toolbar)
        // A missing extra leaves the id empty; it is still used in the title, the cache key and
        // the request.
        incrementId = intent.getStringExtra("incrementId") ?: ""
        supportActionBar?.title = getString(R.string.order_x, incrementId)
        mContentViewBinding.setHandler(OrderDetailsActivityHolder(this))
        callApi()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuItem = menu.add(R.string.order_sections).setOnMenuItemClickListener(onMenuItemClickListener)
        menu.add(R.string.review_ordered_items).setOnMenuItemClickListener {
            // item is null until an order is bound, so before loading ends, or after a failed
            // load, this does nothing.
            mContentViewBinding.item?.let { OrderItemsBottomSheet.newInstance(it).show(supportFragmentManager, OrderItemsBottomSheet::class.java.simpleName) }
            true
        }
        return true
    }

    private fun callApi() {
        mContentViewBinding.setLoading(true)
        // The currency code is part of the key, so the same order viewed in another currency keeps
        // its own ETag and stored copy.
        mHashIdentifier = HashHelper.generateHash("getOrderDetails" + SessionHelper.getStoreId(this) + SessionHelper.getCustomerToken(this)
                + SessionHelper.getCurrencyCode(this) + incrementId)
        ApiConnection.getOrderDetails(this, mDataBaseHandler.getETag(mHashIdentifier), incrementId)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(object : NetworkSubscriber<OrderDetail>(this, true) {
                    override fun onNext(t: OrderDetail) {
                        super.onNext(t)
                        onOrderDetails(t)
                    }

                    override fun onError(e: Throwable) {
                        mContentViewBinding.setLoading(false)
                        // Not modified or offline: the order last fetched is shown.
                        val cached = mDataBaseHandler.getData(mHashIdentifier)
                        // The stored order is used only when non-blank; otherwise an error dialog
                        // is shown and nothing is bound.
                        if ((e is HttpException && e.code() == 304 || !NetworkUtils.isNetworkAvailable(this@OrderDetailsActivity)) && cached.isNotBlank()) {
                            onOrderDetails(mGson.fromJson(cached, OrderDetail::class.java))
                        } else {
                            DialogHelper.showDialog(this@OrderDetailsActivity, getString(R.string.error), NetworkUtils.getErrorMessage(this@OrderDetailsActivity, e))
                        }
                    }
                })
    }

    private fun onOrderDetails(orderDetail: OrderDetail) {
        mContentViewBinding.setLoading(false)
        // A response that arrives but reports failure shows its own message; nothing is bound and
        // no fragment is added.
        if (!orderDetail.success) {
            DialogHelper.showDialog(this, getString(R.string.error), orderDetail.message)
            return
        }
        mContentViewBinding.setItem(orderDetail)
        // The fragment gets both the id and the parsed order, so it can start with the order it
        // shows.
        supportFragmentManager.beginTransaction()
                .add(R.id.main_frame, ItemOrderedFragment.newInstance(incrementId, orderDetail), ItemOrderedFragment::class.java.simpleName).commit()
    }
}
