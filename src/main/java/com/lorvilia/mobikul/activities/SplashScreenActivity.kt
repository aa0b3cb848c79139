/*
 * Runs when the app starts. It shows a loader, registers three notification channels, and then
 * takes one of two routes. With a store already selected in the session it loads the store config
 * directly. Otherwise it first fetches the settings of the session's website, writes the first
 * store and possibly a currency into the session, and then loads the config. Success and error of
 * the config request both end in openHome, which starts HomeActivity in a fresh task.
 * storeConfigHash lets other code compute the same cache key from the session.
 */
package com.lorvilia.mobikul.activities

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.databinding.LottieLoaderBinding
import com.lorvilia.mobikul.helpers.HashHelper
import com.lorvilia.mobikul.helpers.SessionHelper
import com.lorvilia.mobikul.model.BaseResponse
import com.lorvilia.mobikul.model2.StoreConfig
import com.lorvilia.mobikul.model2.StoreSettings
import com.lorvilia.mobikul.network.ApiClient
import com.lorvilia.mobikul.network.NetworkSubscriber
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Launcher: creates the notification channels, loads the store's home configuration for the store,
 * website and currency of the session (kept in the offline cache for HomeActivity), then opens Home.
 */
class SplashScreenActivity : BaseActivity() {

    lateinit var mContentViewBinding: LottieLoaderBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContentViewBinding = DataBindingUtil.setContentView(this, R.layout.activity_splash_screen)
        mContentViewBinding.setLoading(true)
        createNotificationChannels()
        // The defaults route ends in callApi too, on success and on error, so both routes reach
        // the config request.
        if (SessionHelper.isStoreSelected(this)) callApi() else selectWebsiteDefaults()
    }

    private fun createNotificationChannels() {
        // Notification channels exist only from API 26; on older versions nothing is registered.
        // This runs on every launch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Channel ids are fixed strings, while the visible names come from string resources
            // and follow the app language.
            notificationManager.createNotificationChannel(NotificationChannel("abandonedCart", getString(R.string.channel_abandoned_cart), NotificationManager.IMPORTANCE_DEFAULT))
            notificationManager.createNotificationChannel(NotificationChannel("orders", getString(R.string.channel_orders), NotificationManager.IMPORTANCE_DEFAULT))
            notificationManager.createNotificationChannel(NotificationChannel("offers", getString(R.string.channel_offers), NotificationManager.IMPORTANCE_DEFAULT))
        }
    }

    /** After a website change: its default store (so its language) and, where it doesn't offer the session's currency, its default currency. */
    private fun selectWebsiteDefaults() {
        val context = this
        ApiClient.api().getStoreSettings(SessionHelper.getWebsiteId(this), SessionHelper.getStoreId(this))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : NetworkSubscriber<StoreSettings>(this, true) {
                    override fun onNext(t: StoreSettings) {
                        super.onNext(t)
                        // An empty store list leaves the session's store untouched and does not
                        // mark it selected.
                        t.stores.firstOrNull()?.let {
                            SessionHelper.setStoreId(context, it.storeId)
                            SessionHelper.setStoreCode(context, it.storeCode)
                            SessionHelper.setStoreName(context, it.storeName)
                            SessionHelper.setStoreSelected(context, true)
                        }
                        // With session currency "EUR" and offered currencies USD and GBP, none
                        // matches, so USD and its label are stored. If EUR is offered, or the list
                        // is empty, the currency stays as it was.
                        if (t.currencies.none { it.code == SessionHelper.getCurrencyCode(context) }) t.currencies.firstOrNull()?.let {
                            SessionHelper.setCurrencyCode(context, it.code)
                            SessionHelper.setCurrencyLabel(context, it.label)
                        }
                        // Called after the session is updated, so the config request and its cache
                        // key use the new store and currency.
                        callApi()
                    }

                    // The defaults are skipped and the config is loaded with the session as it
                    // stands.
                    override fun onError(e: Throwable) = callApi()
                })
    }

    private fun callApi() {
        // The key is computed at this moment, after any change made by selectWebsiteDefaults, and
        // uses the same fields that the request sends.
        mHashIdentifier = storeConfigHash(this)
        ApiClient.api().getStoreConfig(mDataBaseHandler.getETag(mHashIdentifier), SessionHelper.getStoreId(this),
                SessionHelper.getWebsiteId(this), SessionHelper.getCurrencyCode(this), SessionHelper.getCustomerToken(this))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : NetworkSubscriber<StoreConfig>(this, true) {
                    override fun onSuccess(response: BaseResponse) {
                        super.onSuccess(response)
                        // Only the categories are copied into the session here; the flag below
                        // marks the session data as fresh from this launch.
                        SessionHelper.setCategories(this@SplashScreenActivity, (response as StoreConfig).categories)
                        SessionHelper.setDataUpToDate(this@SplashScreenActivity, true)
                        openHome()
                    }

                    // Not modified, offline or failed: Home shows what the offline cache holds.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        openHome()
                    }
                })
    }

    private fun openHome() {
        mContentViewBinding.setLoading(false)
        // A restart after a currency or website change leaves no screen of the old settings behind.
        startActivity(Intent(this, HomeActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        finish()
    }

    /**
     * Parts are joined in the order store, website, currency, token with no separator; store 1,
     * website 1, currency USD and token t9 give "getStoreConfig11USDt9".
     */
    companion object {
        /** The hash the home configuration is cached under for the session's store, website and currency. */
        fun storeConfigHash(context: Context): String = HashHelper.generateHash("getStoreConfig" + SessionHelper.getStoreId(context)
                + SessionHelper.getWebsiteId(context) + SessionHelper.getCurrencyCode(context) + SessionHelper.getCustomerToken(context))
    }
}
