/*
 * Builds the home screen from the store configuration and handles the drawer, search and cart.
 * onCreate shows the configuration already stored under the splash screen's hash and calls the
 * server only when none is stored; a swipe to refresh always calls it. showStoreConfig binds the
 * banners and featured categories, inflates one layout per carousel and passes the configuration
 * on to the drawer fragment. onResume separately reloads the recently viewed strip from the local
 * database. Search opens from the menu or from voice and camera results, and the cart sheet opens
 * from the menu or from an intent with the email extra.
 */
package com.lorvilia.mobikul.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.adapter.FeaturedCategoryAdapter
import com.lorvilia.mobikul.adapter.HomeBannerPagerAdapter
import com.lorvilia.mobikul.adapter.HorizontalProductAdapter
import com.lorvilia.mobikul.adapter.OfferBannersAdapter
import com.lorvilia.mobikul.customviews.MaterialSearchView
import com.lorvilia.mobikul.databinding.AbstractCarouselBinding
import com.lorvilia.mobikul.databinding.ImageHeaderBinding
import com.lorvilia.mobikul.databinding.MainDrawerBinding
import com.lorvilia.mobikul.databinding.ProductCarouselBinding
import com.lorvilia.mobikul.databinding.ProductCarouselBinding2
import com.lorvilia.mobikul.databinding.SliderBinding
import com.lorvilia.mobikul.fragments.CartFragment
import com.lorvilia.mobikul.fragments.CartFragment2
import com.lorvilia.mobikul.fragments.NavDrawerStartFragment
import com.lorvilia.mobikul.helpers.SessionHelper
import com.lorvilia.mobikul.model.BaseResponse
import com.lorvilia.mobikul.model2.StoreConfig
import com.lorvilia.mobikul.network.ApiClient
import com.lorvilia.mobikul.network.NetworkSubscriber
import com.lorvilia.mobikul.presenters.CustomCarouselNavigator
import com.lorvilia.mobikul.presenters.HomePresenter
import com.lorvilia.mobikul.presenters.ProductActionHandler
import com.lorvilia.mobikul.product.ProductItem
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Home: banners, featured categories and carousels of the store configuration, recently viewed
 * products, the navigation drawer, the search overlay and the cart sheet.
 */
class HomeActivity : BaseActivity() {

    lateinit var binding: MainDrawerBinding
    lateinit var mMaterialSearchView: MaterialSearchView
    /**
     * The configuration last shown, set by showStoreConfig whether it came from the stored copy or
     * from the server.
     */
    var storeConfig: StoreConfig? = null

    fun binding() = binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.setCart(HomePresenter(this))
        // The drawer fragment is added with its class name as tag; showStoreConfig and
        // onActivityResult find it by that tag.
        supportFragmentManager.beginTransaction().add(R.id.nav_drawer_start_frame, NavDrawerStartFragment(), NavDrawerStartFragment::class.java.simpleName).commit()
        mMaterialSearchView = MaterialSearchView(this)
        // The search overlay is created hidden and added over the whole layout; openSearch shows
        // it and onBackPressed closes it.
        mMaterialSearchView.visibility = View.GONE
        (binding.root as ViewGroup).addView(mMaterialSearchView)
        binding.swipeRefreshLayout.setOnRefreshListener { callApi() }
        val cachedConfig = mDataBaseHandler.getData(SplashScreenActivity.storeConfigHash(this))
        // A stored copy is shown without a request, so the server is then asked only on a pull to
        // refresh; with none stored, callApi runs now.
        if (cachedConfig.isNotBlank()) {
            showStoreConfig(mGson.fromJson(cachedConfig, StoreConfig::class.java))
        } else {
            callApi()
        }
        // Checked here for a fresh start and in onNewIntent when the activity is already running.
        openCartIfAsked(intent)
    }

    /** Back from a product page, the product shows among the recently viewed. */
    override fun onResume() {
        super.onResume()
        refreshRecentlyViewedProducts()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        openCartIfAsked(intent)
    }

    /** The abandoned-cart notification opens Home with email=true to show the cart. */
    private fun openCartIfAsked(intent: Intent) {
        if (intent.getBooleanExtra("email", false)) {
            openCart()
        }
    }

    private fun callApi() {
        // Same key the splash screen uses, so the ETag sent here and the copy read in onCreate
        // belong to one entry.
        mHashIdentifier = SplashScreenActivity.storeConfigHash(this)
        ApiClient.api().getStoreConfig(mDataBaseHandler.getETag(mHashIdentifier), SessionHelper.getStoreId(this),
                SessionHelper.getWebsiteId(this), SessionHelper.getCurrencyCode(this), SessionHelper.getCustomerToken(this))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : NetworkSubscriber<StoreConfig>(this, true) {
                    override fun onSuccess(response: BaseResponse) {
                        super.onSuccess(response)
                        // The refresh spinner is stopped on every answer, but categories are saved
                        // and the screen redrawn only when the response reports success.
                        binding.swipeRefreshLayout.isRefreshing = false
                        if (response.success) {
                            // Categories reach the session only from a server answer; the stored
                            // copy shown in onCreate doesn't save them.
                            SessionHelper.setCategories(this@HomeActivity, (response as StoreConfig).categories)
                            showStoreConfig(response)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        binding.swipeRefreshLayout.isRefreshing = false
                    }
                })
    }

    private fun showStoreConfig(storeConfig: StoreConfig) {
        this.storeConfig = storeConfig
        binding.setProduct(storeConfig)
        binding.productsList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // The configuration's banner images fill productsList and its featured categories fill
        // recentlyViewedList, both laid out horizontally.
        binding.productsList.adapter = OfferBannersAdapter(this, storeConfig.bannerImages)
        binding.recentlyViewedList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.recentlyViewedList.adapter = FeaturedCategoryAdapter(this, storeConfig.featuredCategories)
        // Cleared first so a refreshed configuration replaces the carousels rather than adding a
        // second set.
        binding.recentlyViewedContainer.removeAllViews()
        for (carousel in storeConfig.carousel) {
            // Each carousel type picks a layout; an unknown or null type falls back to the first
            // product layout.
            val layout = when (carousel.type) {
                "image" -> R.layout.image_carousel_layout
                "second" -> R.layout.product_carousel_second_layout
                "third" -> R.layout.product_carousel_third_layout
                "fourth" -> R.layout.product_carousel_fourth_layout
                else -> R.layout.product_carousel_first_layout
            }
            // Inflated straight into the container in carousel order; which branch below runs
            // depends on the binding class the layout generates.
            val carouselBinding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(this), layout, binding.recentlyViewedContainer, true)
            val productHandler = ProductActionHandler(this, carousel.productList)
            // A binding of none of these types gets no data or handlers, but is still kept in the
            // container.
            when (carouselBinding) {
                is SliderBinding -> {
                    carouselBinding.setData(carousel)
                    carouselBinding.sliderPager.adapter = HomeBannerPagerAdapter(this, carousel.bannerImages)
                }
                is AbstractCarouselBinding -> {
                    carouselBinding.setHeadingData(carousel)
                    carouselBinding.setHandler(CustomCarouselNavigator(this))
                    carouselBinding.setViewModel(productHandler)
                }
                is ProductCarouselBinding2 -> {
                    carouselBinding.setProduct(carousel)
                    carouselBinding.setListener(CustomCarouselNavigator(this))
                    carouselBinding.setCartHandler(productHandler)
                }
                is ImageHeaderBinding -> {
                    carouselBinding.setContentData(carousel)
                    carouselBinding.setContentHandler(CustomCarouselNavigator(this))
                    carouselBinding.setActionHandler(productHandler)
                }
                is ProductCarouselBinding -> {
                    carouselBinding.setContentData(carousel)
                    carouselBinding.setContentHandler(CustomCarouselNavigator(this))
                    carouselBinding.carouselList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
                    carouselBinding.carouselList.adapter = HorizontalProductAdapter(this, carousel.productList)
                }
            }
            // Bindings run now rather than on the next frame, so every carousel has its data as
            // soon as the loop ends.
            carouselBinding.executePendingBindings()
        }
        (supportFragmentManager.findFragmentByTag(NavDrawerStartFragment::class.java.simpleName) as NavDrawerStartFragment?)?.setStoreConfig(storeConfig)
    }

    /** Shows the products last opened in this store and currency, newest first, while the settings' switch for them is on. */
    fun refreshRecentlyViewedProducts() {
        val products = ArrayList<ProductItem>()
        // Store id and currency are bound as query arguments, and ORDER BY rowid DESC puts the
        // most recently inserted rows first; each row holds one product stored as JSON.
        mDataBaseHandler.readableDatabase.rawQuery("SELECT ${mDataBaseHandler.productDataColumn} FROM ${mDataBaseHandler.tableRecentlyViewed} WHERE ${mDataBaseHandler.storeIdColumn} = ? AND ${mDataBaseHandler.currencyCodeColumn} = ? ORDER BY rowid DESC",
                arrayOf(SessionHelper.getStoreId(this), SessionHelper.getCurrencyCode(this))).use {
            while (it.moveToNext()) products.add(mGson.fromJson(it.getString(0), ProductItem::class.java))
        }
        // The setting defaults to true, so the strip shows until the user turns it off.
        val shown = SessionHelper.getPreferences(this, "settingsPreference").getBoolean("recentlyViewedProducts", true)
        // The strip is hidden when the list is empty or the setting is off, but the adapter is
        // still set below.
        binding.contentLayout.visibility = if (products.isEmpty() || !shown) View.GONE else View.VISIBLE
        binding.recentlyViewedRecycler.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // The list is read again on every onResume, so a new adapter replaces the old one each
        // time.
        binding.recentlyViewedRecycler.adapter = HorizontalProductAdapter(this, products)
    }

    fun openSearch() {
        mMaterialSearchView.visibility = View.VISIBLE
        // Recent searches are loaded before the overlay appears, and isSearchOpen is set so that
        // onBackPressed closes the search before anything else.
        mMaterialSearchView.loadRecentSearches()
        mMaterialSearchView.isSearchOpen = true
        mMaterialSearchView.mBinding.materialSearchLayout.visibility = View.VISIBLE
        mMaterialSearchView.mBinding.searchLayout.visibility = View.VISIBLE
        mMaterialSearchView.mBinding.etSearch.requestFocus()
        supportActionBar?.hide()
    }

    fun openCart() {
        // The tag check keeps a second cart sheet from opening when one is already shown, for
        // example after an intent with email followed by a menu tap.
        if (supportFragmentManager.findFragmentByTag(CartFragment::class.java.simpleName) == null) {
            CartFragment().show(supportFragmentManager, CartFragment::class.java.simpleName)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Items are added in code with the same ids that onOptionsItemSelected checks.
        menu.add(Menu.NONE, R.id.menu_item_search, Menu.NONE, R.string.search).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        menu.add(Menu.NONE, R.id.menu_item_notifications, Menu.NONE, R.string.all_notifications).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        menu.add(Menu.NONE, R.id.menu_item_cart, Menu.NONE, R.string.cart).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The up button enabled in onCreate opens the drawer from the start side.
            android.R.id.home -> binding.drawerLayout.openDrawer(android.view.Gravity.START)
            R.id.menu_item_search -> openSearch()
            R.id.menu_item_notifications -> CartFragment2().show(supportFragmentManager, CartFragment2::class.java.simpleName)
            R.id.menu_item_cart -> openCart()
            else -> return super.onOptionsItemSelected(item)
        }
        // Every handled item returns true; any other item returns what the parent returns.
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            // voice search: the best match becomes the query
            1005 -> data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.firstOrNull()?.let {
                // openSearch runs first, so the overlay is open and focused before the query is
                // set in it.
                openSearch()
                MaterialSearchView.setQuery(mMaterialSearchView, it)
            }
            // camera search: the text found becomes the query
            1006 -> data?.getStringExtra("query")?.let {
                openSearch()
                MaterialSearchView.setQuery(mMaterialSearchView, it)
            }
            // login or dashboard: the account part of the drawer changes
            1001 -> (supportFragmentManager.findFragmentByTag(NavDrawerStartFragment::class.java.simpleName) as NavDrawerStartFragment?)?.refreshAccount()
        }
    }

    override fun onBackPressed() {
        // Order matters: back first closes the search overlay, then an open drawer, and only then
        // leaves the screen.
        when {
            mMaterialSearchView.isSearchOpen -> mMaterialSearchView.closeSearch()
            binding.drawerLayout.isDrawerOpen(android.view.Gravity.START) -> binding.drawerLayout.closeDrawers()
            else -> super.onBackPressed()
        }
    }
}
