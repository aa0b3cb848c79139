package com.lorvilia.mobikul.jobs

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hardwood4pro.android.R
import androidx.databinding.DataBindingUtil
import com.lorvilia.mobikul.AppDriver
import com.lorvilia.mobikul.databinding.ProductListBinding
import com.lorvilia.mobikul.activities.CatalogActivity
import com.lorvilia.mobikul.activities.HomeActivity
import com.lorvilia.mobikul.activities.ProductDetailsActivity
import com.lorvilia.mobikul.activities.SplashScreenActivity
import com.lorvilia.mobikul.activities.SubCategoryActivity
import com.lorvilia.mobikul.fragments.NavDrawerStartFragment
import com.lorvilia.mobikul.stubserver.ShopServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import android.view.inputmethod.EditorInfo
import com.lorvilia.mobikul.helpers.SessionHelper
import android.content.pm.ResolveInfo
import android.os.Looper
import android.widget.EditText
import com.lorvilia.mobikul.activities.AdvancedSearchActivity
import com.lorvilia.mobikul.databinding.CoordinatorLayoutBinding
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Home, catalog, product and search screens, reached from the app's start as a person clicks through them. */
@RunWith(RobolectricTestRunner::class)
class CatalogProductSearchTest {
    private lateinit var server: ShopServer

    @Before
    fun start() {
        server = AppDriver.startServer()
    }

    @After
    fun stop() = AppDriver.stopServer(server)

    private lateinit var homeController: ActivityController<HomeActivity>

    /** Starts the app at its launcher and follows it to Home, once Home shows the store's configuration. */
    private fun home(): HomeActivity {
        val splash = AppDriver.launch(SplashScreenActivity::class.java)
        var intent: Intent? = null
        check(AppDriver.waitUntil { shadowOf(splash).nextStartedActivity?.also { intent = it } != null }) { "the launcher opened no screen" }
        homeController = Robolectric.buildActivity(HomeActivity::class.java, intent).setup()
        val home = homeController.get()
        check(AppDriver.waitUntil { home.storeConfig != null }) { "home shows no store configuration" }
        return home
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T : Activity> open(from: Activity): T = AppDriver.follow(from) as T

    /** Clicks the first view under [root] that takes clicks. */
    private fun click(root: View) {
        shadowOf(Looper.getMainLooper()).idle()
        fun find(view: View): View? {
            if (view.visibility != View.VISIBLE) return null
            if (view.hasOnClickListeners()) return view
            if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i))?.let { return it }
            return null
        }
        (find(root) ?: error("nothing to click in $root")).performClick()
    }

    private fun clickText(root: View, text: String) {
        shadowOf(Looper.getMainLooper()).idle()
        fun find(view: View): View? {
            if (view.visibility != View.VISIBLE) return null
            if (view is TextView && view.text.toString().equals(text, true)) return view
            if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i))?.let { return it }
            return null
        }
        (find(root) ?: error("no \"$text\" in $root")).performClick()
    }

    private fun row(list: RecyclerView, position: Int): View = list.getChildAt(position) ?: error("row $position of ${list.childCount}")

    private fun shows(activity: Activity, text: String) = AppDriver.waitUntil { AppDriver.visibleTexts(activity).any { it.contains(text) } }

    private fun drawer(home: HomeActivity) = home.supportFragmentManager.findFragmentByTag(NavDrawerStartFragment::class.java.simpleName) as NavDrawerStartFragment

    private fun catalogLoaded(catalog: CatalogActivity) = AppDriver.waitUntil { catalog.contentViewBinding.filter != null && !catalog.isLoadingProducts() }

    private fun CatalogActivity.isLoadingProducts() = contentViewBinding.loggedIn == true

    private fun names(catalog: CatalogActivity) = catalog.contentViewBinding.filter!!.let { _ ->
        AppDriver.visibleTexts(catalog)
    }

    @Test
    fun homeBannerOpensItsProduct() {
        val home = home()
        click(row(home.binding.productsList, 0))
        val product = open<ProductDetailsActivity>(home)
        assertTrue(shows(product, "Walnut Plank Flooring"))
    }

    @Test
    fun featuredCategoryOpensItsProducts() {
        val home = home()
        click(row(home.binding.recentlyViewedList, 0))
        val catalog = open<CatalogActivity>(home)
        assertTrue(shows(catalog, "Oak Plank Flooring"))
    }

    @Test
    fun carouselViewAllOpensTheCarouselsProducts() {
        val home = home()
        val carousel = home.binding.recentlyViewedContainer.getChildAt(0)
        clickText(carousel, "View all")
        val catalog = open<CatalogActivity>(home)
        assertTrue(shows(catalog, "Hardwax Oil"))
    }

    @Test
    fun drawerCategoryWithChildrenOpensTheCategoryTree() {
        val home = home()
        val categories = drawer(home).mContentViewBinding.secondaryList
        click(row(categories, 1))
        val tree = open<SubCategoryActivity>(home)
        assertTrue(shows(tree, "Hand tools"))
        click(row(tree.mContentViewBinding.subCategoriesList, 0))
        val catalog = open<CatalogActivity>(tree)
        assertTrue(shows(catalog, "Plank Saw"))
    }

    @Test
    fun viewedProductShowsAsRecentlyViewedOnHome() {
        val home = home()
        val carousel = home.binding.recentlyViewedContainer.getChildAt(0)
        click(row(DataBindingUtil.bind<ProductListBinding>(carousel)!!.carouselList, 0))
        val product = open<ProductDetailsActivity>(home)
        AppDriver.waitUntil { product.mContentViewBinding.dashboardModel != null }
        product.finish()
        // back to home
        homeController.pause().resume()
        assertEquals(1, home.binding.recentlyViewedRecycler.adapter!!.itemCount)
    }

    private fun signIn() {
        SessionHelper.setCustomerId(RuntimeEnvironment.getApplication(), 1)
        SessionHelper.setCustomerToken(RuntimeEnvironment.getApplication(), "token-ann")
    }

    private fun catalogNames(catalog: CatalogActivity): List<String> {
        check(AppDriver.waitUntil { catalog.contentViewBinding.filter != null && catalog.contentViewBinding.loggedIn != true }) { "no products" }
        val list = catalog.contentViewBinding.secondaryRecycler
        return (0 until list.childCount).map { AppDriver.visibleTexts(catalog).let { _ -> texts(list.getChildAt(it)) }.first { t -> !t.startsWith("$") } }
    }

    private fun texts(view: View): List<String> {
        val texts = ArrayList<String>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotBlank()) texts.add(v.text.toString().trim())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(view)
        return texts
    }

    /** A view the binding holds privately, by the binding's field name. */
    private fun bound(binding: Any, name: String): View {
        var type: Class<*>? = binding.javaClass
        while (type != null) {
            type.declaredFields.firstOrNull { it.name == name }?.let { it.isAccessible = true; return it.get(binding) as View }
            type = type.superclass
        }
        error("no view $name")
    }

    private fun dialogView(): View = ShadowDialog.getLatestDialog()!!.window!!.decorView

    @Test
    fun sortSheetReordersTheProducts() {
        val home = home()
        click(row(home.binding.recentlyViewedList, 0))
        val catalog = open<CatalogActivity>(home)
        println(catalogNames(catalog))
        bound(catalog.contentViewBinding, "sortContainer").performClick()
        println(ShadowDialog.getLatestDialog()); println(texts(dialogView()))
        clickText(dialogView(), "Price (high to low)")
        println(catalogNames(catalog))
    }

    @Test
    fun filterSheetNarrowsTheProducts() {
        val home = home()
        click(row(home.binding.recentlyViewedList, 1))
        val catalog = open<CatalogActivity>(home)
        println(catalogNames(catalog))
        bound(catalog.contentViewBinding, "filterContainer").performClick()
        println(texts(dialogView()))
        clickText(dialogView(), "Hand tools (1)")
        println(catalogNames(catalog))
        println(catalog.contentViewBinding.secondaryRecycler.adapter!!.itemCount)
        println(catalog.filterValues)
    }

    @Test
    fun searchSuggestsAndOpensTheResults() {
        val home = home()
        shadowOf(home).clickMenuItem(R.id.menu_item_search)
        val search = home.mMaterialSearchView.mBinding
        search.etSearch.setText("plank")
        assertTrue(AppDriver.waitUntil { search.popularProductsRv.childCount > 0 })
        println(texts(search.root))
        search.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val catalog = open<CatalogActivity>(home)
        println(catalogNames(catalog))
    }

    private fun openSearch(home: HomeActivity): CoordinatorLayoutBinding {
        shadowOf(home).clickMenuItem(R.id.menu_item_search)
        return home.mMaterialSearchView.mBinding
    }

    @Test
    fun suggestedProductOpensItsPage() {
        val home = home()
        val search = openSearch(home)
        search.etSearch.setText("walnut")
        assertTrue(AppDriver.waitUntil { search.popularProductsRv.childCount > 0 })
        click(row(search.popularProductsRv, 0))
        val product = open<ProductDetailsActivity>(home)
        assertTrue(shows(product, "Walnut Plank Flooring"))
    }

    @Test
    fun suggestedTagBecomesTheQuery() {
        val home = home()
        val search = openSearch(home)
        search.etSearch.setText("plank")
        assertTrue(AppDriver.waitUntil { search.suggestionTagsRv.childCount > 0 })
        click(row(search.suggestionTagsRv, 1))
        println(search.etSearch.text)
    }

    @Test
    fun recentSearchesOfASignedInCustomer() {
        signIn()
        val home = home()
        var search = openSearch(home)
        search.etSearch.setText("saw")
        search.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        open<CatalogActivity>(home)
        search = openSearch(home)
        println(texts(search.recentSearchesLayout))
        println(search.recentSearchesLayout.visibility)
        click(row(search.recentSearchRv, 0))
        println(search.etSearch.text)
    }

    @Test
    fun searchCategoryOpensItsProducts() {
        val home = home()
        val search = openSearch(home)
        click(row(search.categoriesRv, 0))
        val catalog = open<CatalogActivity>(home)
        println(catalogNames(catalog))
    }

    @Test
    fun voiceSearchResultBecomesTheQuery() {
        shadowOf(RuntimeEnvironment.getApplication().packageManager).addResolveInfoForIntent(Intent("android.speech.action.RECOGNIZE_SPEECH"), ResolveInfo())
        val home = home()
        val search = openSearch(home)
        search.actionVoice.performClick()
        val request = shadowOf(home).nextStartedActivityForResult
        println(request.requestCode)
        shadowOf(home).receiveResult(request.intent, Activity.RESULT_OK, Intent().putStringArrayListExtra("android.speech.extra.RESULTS", arrayListOf("oak")))
        println(search.etSearch.text)
    }

    @Test
    fun cameraSearchStartsTheChosenDetection() {
        val home = home()
        val search = openSearch(home)
        search.searchButton.performClick()
        println(texts(dialogView()))
        click(dialogView())
        val request = shadowOf(home).nextStartedActivityForResult
        println(request.requestCode); println(request.intent.getStringExtra("selectedModel"))
        val camera = AppDriver.launch(Class.forName(request.intent.component!!.className) as Class<Activity>, request.intent)
        println(AppDriver.visibleTexts(camera))
    }

    @Test
    fun advancedSearchOpensTheMatchingProducts() {
        val home = home()
        val search = openSearch(home)
        bound(search, "advancedSearchText").performClick()
        val form = open<AdvancedSearchActivity>(home)
        assertTrue(AppDriver.waitUntil { form.getContentViewBinding().getFilterState() != null })
        println(AppDriver.visibleTexts(form))
        val fields = form.getContentViewBinding().advanceSearchFieldContainer
        (fields.findViewWithTag<View>("inputType/2").findViewWithTag<EditText>("priceFrom")).setText("30")
        (fields.findViewWithTag<View>("inputType/2").findViewWithTag<EditText>("priceTo")).setText("100")
        bound(form.getContentViewBinding(), "searchButton").performClick()
        val catalog = open<CatalogActivity>(form)
        println(catalogNames(catalog))
    }

    /** Home, the Flooring tile, then the product in row [position] of its list. */
    private fun productPage(position: Int): ProductDetailsActivity {
        val home = home()
        click(row(home.binding.recentlyViewedList, 0))
        val catalog = open<CatalogActivity>(home)
        catalogNames(catalog)
        click(row(catalog.contentViewBinding.secondaryRecycler, position))
        val product = open<ProductDetailsActivity>(catalog)
        check(AppDriver.waitUntil { product.mContentViewBinding.dashboardModel != null && product.mContentViewBinding.isLoading == false }) { "no product" }
        shadowOf(Looper.getMainLooper()).idle()
        return product
    }

    @Test
    fun productPageShowsTheProduct() {
        val product = productPage(0)
        println(AppDriver.visibleTexts(product))
        println(product.mContentViewBinding.statsContainer.childCount)
        val swatches = product.mContentViewBinding.statsContainer.getChildAt(0) as RecyclerView
        println(texts(swatches))
        click(row(swatches, 1))
        println(product.mSwatchLists[0].map { it.visible.toString() + it.enabled })
        println(texts(product.mContentViewBinding.alertList) + " " + product.mContentViewBinding.tierPricesLayout.visibility)
        println(product.mContentViewBinding.topProductsList.childCount)
    }

    @Test
    fun productPageActions() {
        signIn()
        val product = productPage(0)
        val b = product.mContentViewBinding
        b.priceAlert.performClick()
        AppDriver.waitUntil { b.isLoading == false }
        println("price " + server.shop.priceAlerts + " " + ShadowToast.getTextOfLatestToast())
        bound(b, "mboundView28").performClick()
        AppDriver.waitUntil { b.isLoading == false }
        println("compare " + server.shop.compareLists + " " + ShadowToast.getTextOfLatestToast())
        bound(b, "mboundView26").performClick()
        AppDriver.waitUntil { server.shop.customers[0].wishlist.size > 2 }
        println("wish " + server.shop.customers[0].wishlist.map { it.productId } + " " + ShadowToast.getTextOfLatestToast())
        b.addToCart.performClick()
        AppDriver.waitUntil { b.isLoading == false }
        println("cart " + server.shop.customers[0].cart.map { it.productId } + " " + ShadowToast.getTextOfLatestToast())
        bound(b, "mboundView29").performClick()
        println("share " + shadowOf(product).nextStartedActivity)
        click(b.viewPager)
        println("gallery " + shadowOf(product).nextStartedActivity)
    }

    @Test
    fun stockAlert() {
        signIn()
        val product = productPage(2)
        val b = product.mContentViewBinding
        println(AppDriver.visibleTexts(product))
        b.stockAlert.performClick()
        AppDriver.waitUntil { b.isLoading == false }
        println("stock " + server.shop.stockAlerts + " " + ShadowToast.getTextOfLatestToast())
    }
}
