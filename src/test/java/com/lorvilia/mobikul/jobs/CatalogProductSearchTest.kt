/*
 * Drives the shopping app under Robolectric from the home screen through catalog, product, search,
 * review and notification screens, with a fresh ShopServer for every test, and checks both what
 * the screens show and what the server's shop data holds afterwards. Navigation goes through the
 * AppDriver helpers: a click or tap starts an activity, open() follows that start, and waits such
 * as productNames() or answered() block until a screen's request is answered. Tests that need a
 * customer call signIn() before home(), so that the screens they open run signed in. Some tests
 * seed or change server.shop before opening a screen, and many assert on its customers, alerts,
 * reviews and compare lists afterwards.
 */
package com.lorvilia.mobikul.jobs

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ResolveInfo
import android.graphics.drawable.BitmapDrawable
import android.net.ConnectivityManager
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.Spinner
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.AppDriver
import com.lorvilia.mobikul.AppDriver.bound
import com.lorvilia.mobikul.AppDriver.click
import com.lorvilia.mobikul.AppDriver.drawer
import com.lorvilia.mobikul.AppDriver.home
import com.lorvilia.mobikul.AppDriver.homeController
import com.lorvilia.mobikul.AppDriver.idle
import com.lorvilia.mobikul.AppDriver.latestDialog
import com.lorvilia.mobikul.AppDriver.row
import com.lorvilia.mobikul.AppDriver.screen
import com.lorvilia.mobikul.AppDriver.signIn
import com.lorvilia.mobikul.AppDriver.tap
import com.lorvilia.mobikul.AppDriver.tapIn
import com.lorvilia.mobikul.AppDriver.textViews
import com.lorvilia.mobikul.AppDriver.texts
import com.lorvilia.mobikul.AppDriver.toast
import com.lorvilia.mobikul.activities.AdvancedSearchActivity
import com.lorvilia.mobikul.activities.ArActivity
import com.lorvilia.mobikul.activities.CatalogActivity
import com.lorvilia.mobikul.activities.FullScreenImageScrollActivity
import com.lorvilia.mobikul.activities.HomeActivity
import com.lorvilia.mobikul.activities.MediaPlayerWebviewActivity
import com.lorvilia.mobikul.activities.OtherNotificationActivity
import com.lorvilia.mobikul.activities.ProductDetailsActivity
import com.lorvilia.mobikul.activities.SearchTermsActivity
import com.lorvilia.mobikul.activities.SubCategoryActivity
import androidx.databinding.ViewDataBinding
import com.lorvilia.mobikul.databinding.CarouselBinding
import com.lorvilia.mobikul.databinding.CoordinatorLayoutBinding
import com.lorvilia.mobikul.databinding.ProductCarouselBinding
import com.lorvilia.mobikul.databinding.ProductCarouselBindingImpl
import com.lorvilia.mobikul.databinding.ProductsSectionBinding
import com.lorvilia.mobikul.databinding.SliderBindingImpl
import com.lorvilia.mobikul.databinding.ProductListBinding
import com.lorvilia.mobikul.databinding.ReviewListBinding2
import com.lorvilia.mobikul.fragments.CartFragment2
import com.lorvilia.mobikul.fragments.ProductCreateReviewBottomSheet
import com.lorvilia.mlkit.activities.CameraSearchActivity
import com.lorvilia.mobikul.stubcamera.Camera
import com.lorvilia.mobikul.stubserver.Product
import com.lorvilia.mobikul.stubserver.Review
import com.lorvilia.mobikul.stubserver.ShopServer
import io.reactivex.plugins.RxJavaPlugins
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Home, catalog, product and search screens against the shop-server stand-in, reached from the
 * launcher by clicking the views a person would click.
 */
@RunWith(RobolectricTestRunner::class)
class CatalogProductSearchTest {
    /**
     * Created anew by start() for each test, so shop data one test seeds or changes never reaches
     * another.
     */
    private lateinit var server: ShopServer

    @Before
    fun start() {
        // Runs before every test, so each test works with a newly started server.
        server = AppDriver.startServer()
    }

    @After
    fun stop() {
        // Runs after every test, including failed ones, so the server from one test cannot still
        // be running when the next one starts its own.
        AppDriver.stopServer(server)
        // Called with nothing after each test, so texts a camera test made the camera see are not
        // left set for the next one; cameraSearchWithNothingSeenSaysSoAndSearchesNothing counts on
        // nothing being set.
        Camera.sees()
    }

    /**
     * The cast is unchecked, so a wrong T is not caught here; it surfaces as a ClassCastException
     * only where the result is used as that type.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Activity> open(from: Activity): T = AppDriver.follow(from) as T

    /** The product names the catalog lists, once its request is answered. */
    private fun productNames(catalog: CatalogActivity): List<String> {
        // check throws IllegalStateException with "no products" when the wait gives up, so a
        // catalog whose request never completes fails the test here rather than in a later
        // assertion.
        check(AppDriver.waitUntil { catalog.contentViewBinding.filter != null && catalog.contentViewBinding.loggedIn != true }) { "no products" }
        // Names are read from the server at call time, so boards a test adds to
        // server.shop.products count as product names too.
        val names = server.shop.products.map { it.name }
        // Keeps only the row texts that are product names, in on-screen order, so prices, labels
        // and buttons drop out; a product that is not laid out in the recycler is simply absent.
        return texts(catalog.contentViewBinding.secondaryRecycler).filter { it in names }
    }

    /** Home's featured category tile at [tile], then its product in row [position]. */
    private fun productPage(tile: Int, position: Int): ProductDetailsActivity {
        // Tile 0 leads to the flooring products and tile 1 to the tools, so productPage(0, 0) is
        // Oak Plank Flooring, productPage(0, 2) is Maple Parquet Tiles and productPage(1, 0) is
        // Floor Sander.
        val home = home()
        click(row(home.binding.recentlyViewedList, tile))
        val catalog = open<CatalogActivity>(home)
        // Called for its wait alone: rows can be clicked only once the catalog's answer has filled
        // the recycler.
        productNames(catalog)
        click(row(catalog.contentViewBinding.secondaryRecycler, position))
        val product = open<ProductDetailsActivity>(catalog)
        // dashboardModel is set once the product's request is answered; without it the later
        // assertions would read an empty page.
        check(AppDriver.waitUntil { product.mContentViewBinding.dashboardModel != null }) { "no product" }
        // Lets pending main-thread work run, so views bound from the loaded model are laid out
        // before callers read them.
        idle()
        return product
    }

    /**
     * Returns the wait's result instead of asserting, so each caller wraps it in assertTrue and
     * sees which action's request went unanswered.
     */
    private fun answered(product: ProductDetailsActivity) = AppDriver.waitUntil { product.mContentViewBinding.isLoading == false }

    /**
     * The same search view binding is returned each time the item is clicked, which is why tests
     * can keep a reference to it across searches or read it again from home.mMaterialSearchView.
     */
    private fun openSearch(home: HomeActivity): CoordinatorLayoutBinding {
        shadowOf(home).clickMenuItem(R.id.menu_item_search)
        return home.mMaterialSearchView.mBinding
    }

    /**
     * Its single rating of 4 under key "1" is what later shows as "4.0" in the review list.
     */
    private fun review(productId: String) = Review().apply {
        this.productId = productId; customerId = 1; nickname = "Ann"; title = "Warm colour"; detail = "Looks great"; ratings = mapOf("1" to 4)
    }

    // Home

    @Test
    fun homeBannerOpensItsProduct() {
        val home = home()
        // Row 0 of the banner list is Walnut Plank Flooring, whose page shows both its $69.00
        // price and a $79.00 price.
        click(row(home.binding.productsList, 0))
        val product = open<ProductDetailsActivity>(home)
        assertTrue(AppDriver.waitUntil { AppDriver.visibleTexts(product).containsAll(listOf("Walnut Plank Flooring", "$69.00", "$79.00")) })
    }

    @Test
    fun featuredCategoryListsItsProductsWithThePricesTheyCharge() {
        // Eleven extra products in category "3", with ids "91" to "911", enough that the catalog
        // cannot show them all on its first page.
        val boards = (1..11).map { n -> Product().apply { id = "9$n"; name = "Oak Board $n"; categoryIds = listOf("3"); price = 20.0; stock = 5; image = server.shop.products[0].image } }
        // Added before home() so the catalog's first request already sees them.
        server.shop.products += boards
        val home = home()
        click(row(home.binding.recentlyViewedList, 0))
        val catalog = open<CatalogActivity>(home)
        // The first page holds ten names: the three flooring products plus seven of the eleven
        // boards; the other four come only after scrolling.
        assertEquals(listOf("Oak Plank Flooring", "Walnut Plank Flooring", "Maple Parquet Tiles") + boards.take(7).map { it.name }, productNames(catalog))
        val products = catalog.contentViewBinding.secondaryRecycler
        // Rows 0 and 1 are checked, then the toggle is tapped, so the prices are checked in the
        // starting layout and again after "Grid"; the final "List" tap has no check after it.
        for (toggle in listOf("Grid", "List")) {
            // Oak costs $54.90 and Walnut $69.00; the message names the toggle about to be tapped,
            // so a failure shows which layout was being checked.
            assertTrue(toggle, texts(row(products, 0)).contains("$54.90") && texts(row(products, 1)).contains("$69.00"))
            tap(catalog.window.decorView, toggle)
        }
        // The drag goes on the coordinator's parent, the view that scrolls the whole page.
        val scroll = catalog.contentViewBinding.coordinator.parent as View
        // Ten drags of almost the full height each, enough to reach the end of the list and ask
        // for the next page.
        repeat(10) { AppDriver.drag(scroll, scroll.height - 2) }
        // drop(7) gives the four boards missing from the first page, now expected after the
        // scroll.
        assertTrue(AppDriver.waitUntil { productNames(catalog).containsAll(boards.drop(7).map { it.name }) })
    }

    @Test
    fun carouselViewAllListsTheCarouselsProducts() {
        val home = home()
        // The first carousel's "View all" opens a catalog of that carousel's two products, not a
        // category.
        tap(home.binding.recentlyViewedContainer.getChildAt(0), "View all")
        val catalog = open<CatalogActivity>(home)
        assertEquals(listOf("Walnut Plank Flooring", "Hardwax Oil 1 l"), productNames(catalog))
    }

    @Test
    fun eachCarouselShowsInTheLayoutOfItsType() {
        val home = home()
        val carousels = home.binding.recentlyViewedContainer
        // Compares the runtime binding class of each of the five children, in order, so one
        // carousel shown in another type's layout fails here.
        assertEquals(listOf(ProductCarouselBinding::class, ProductCarouselBindingImpl::class, ProductsSectionBinding::class, CarouselBinding::class, SliderBindingImpl::class),
            (0 until carousels.childCount).map { DataBindingUtil.bind<ViewDataBinding>(carousels.getChildAt(it))!!::class })
        // The filter keeps the heading and any text that is a product name, so prices and buttons
        // in the section drop out.
        assertEquals(listOf("Best sellers", "Hardwax Oil 1 l", "Oak Plank Flooring", "Floor Fitting Guide (PDF)", "Floor Sander"),
            texts(carousels.getChildAt(2)).filter { text -> text == "Best sellers" || server.shop.products.any { it.name == text } })
        assertEquals(listOf("Shop by category", "Flooring"), texts(carousels.getChildAt(4)))
        // The fifth carousel, a category tile, is clicked as a whole and opens the Flooring
        // catalog.
        click(carousels.getChildAt(4))
        val catalog = open<CatalogActivity>(home)
        assertEquals(listOf("Oak Plank Flooring", "Walnut Plank Flooring", "Maple Parquet Tiles"), productNames(catalog))
    }

    @Test
    fun viewedCarouselProductShowsAsRecentlyViewed() {
        val homeController = homeController()
        val home = homeController.get()
        // The recently viewed section starts hidden because no product has been viewed yet.
        assertEquals(View.GONE, home.binding.contentLayout.visibility)
        click(row(DataBindingUtil.bind<ProductListBinding>(home.binding.recentlyViewedContainer.getChildAt(0))!!.carouselList, 0))
        val product = open<ProductDetailsActivity>(home)
        assertTrue(AppDriver.waitUntil { product.mContentViewBinding.dashboardModel != null })
        // Pause and resume are driven through the controller before the check, so the section is
        // expected to update when home resumes, not while the product page is open.
        homeController.pause().resume()
        assertEquals(View.VISIBLE, home.binding.contentLayout.visibility)
        // Only product names are kept, so the list must hold the one viewed product and nothing
        // else.
        assertEquals(listOf("Walnut Plank Flooring"), texts(home.binding.recentlyViewedRecycler).filter { name -> server.shop.products.any { it.name == name } })
    }

    // Drawer, category tree

    @Test
    fun drawerCategoryOpensItsTreeAndASubCategoryItsProducts() {
        val home = home()
        click(row(drawer(home).mContentViewBinding.secondaryList, 0))
        // Robolectric's nextStartedActivity removes the intent it returns, so this first start is
        // used up and the open() below follows the second click.
        assertEquals(CatalogActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        click(row(drawer(home).mContentViewBinding.secondaryList, 1))
        val tree = open<SubCategoryActivity>(home)
        // The tree shows the "Hand tools" sub-category together with the products Floor Sander and
        // Plank Saw.
        assertTrue(AppDriver.waitUntil { AppDriver.visibleTexts(tree).containsAll(listOf("Hand tools", "Floor Sander", "Plank Saw")) })
        click(row(tree.mContentViewBinding.subCategoriesList, 0))
        val catalog = open<CatalogActivity>(tree)
        assertEquals(listOf("Plank Saw"), productNames(catalog))
    }

    @Test
    fun drawerAccountEntriesOpenTheirScreens() {
        signIn()
        val home = home()
        val account = drawer(home).mContentViewBinding.primaryList
        // Seven rows, each click read from the started-activity queue right away, so every entry
        // is matched to the screen it started.
        val opened = (0 until 7).map {
            click(row(account, it))
            // shortClassName may start with a dot or the full package, and substringAfterLast
            // keeps just the simple class name in either case.
            shadowOf(home).nextStartedActivity.component!!.shortClassName.substringAfterLast('.')
        }
        assertEquals(listOf("DashboardActivity", "MyWishListActivity", "MyOrdersActivity", "MyDownloadableProductsActivity",
            "MyReviewListActivity", "AddressBookActivity", "AccountInfoActivity"), opened)
    }

    // Catalog: sort, filter, wishlist of a product row

    @Test
    fun productRowHeartTogglesTheWishlist() {
        signIn()
        val home = home()
        click(row(home.binding.recentlyViewedList, 0))
        val catalog = open<CatalogActivity>(home)
        productNames(catalog)
        // Row 2 is Maple Parquet Tiles, id "13", which the signed-in customer's wishlist already
        // holds.
        val maple = row(catalog.contentViewBinding.secondaryRecycler, 2)
        tap(maple, "Wish list")
        // The first tap removes it, so the wait needs both the server's wishlist without "13" and
        // the removal toast.
        assertTrue(AppDriver.waitUntil { server.shop.customers[0].wishlist.none { it.productId == "13" } && ShadowToast.showedToast("Maple Parquet Tiles has been removed from your wishlist.") })
        // The same row view is tapped again and the product goes back onto the wishlist.
        tap(maple, "Wish list")
        assertTrue(AppDriver.waitUntil { server.shop.customers[0].wishlist.any { it.productId == "13" } })
    }

    @Test
    fun carouselCardHeartAddsToTheWishlist() {
        signIn()
        val card = home().binding.recentlyViewedContainer.getChildAt(1)
        // Takes the first product named on the second carousel that is not yet on the wishlist, so
        // the tap below must be an add.
        val product = server.shop.products.first { p -> p.name in texts(card) && server.shop.customers[0].wishlist.none { it.productId == p.id } }
        // Taps the "Wish list" control belonging to that product's card, not the first one in the
        // carousel.
        tapIn(card, product.name, "Wish list")
        assertTrue(AppDriver.waitUntil { server.shop.customers[0].wishlist.any { it.productId == product.id } })
    }

    @Test
    fun sortSheetReordersTheProducts() {
        val home = home()
        click(row(home.binding.recentlyViewedList, 0))
        val catalog = open<CatalogActivity>(home)
        productNames(catalog)
        // The sort control opens a dialog, and latestDialog() gives the sheet whose option is
        // tapped next.
        bound(catalog.contentViewBinding, "sortContainer").performClick()
        tap(latestDialog(), "Price (high to low)")
        // High to low puts Walnut ($69.00) ahead of Oak ($54.90), with Maple last.
        assertEquals(listOf("Walnut Plank Flooring", "Oak Plank Flooring", "Maple Parquet Tiles"), productNames(catalog))
    }

    @Test
    fun filterSheetNarrowsTheProducts() {
        val home = home()
        click(row(home.binding.recentlyViewedList, 1))
        val catalog = open<CatalogActivity>(home)
        // Tile 1 is the tools category, with two products before any filter.
        assertEquals(listOf("Floor Sander", "Plank Saw"), productNames(catalog))
        bound(catalog.contentViewBinding, "filterContainer").performClick()
        // The option label carries its count of matching products; picking it leaves the one hand
        // tool.
        tap(latestDialog(), "Hand tools (1)")
        assertEquals(listOf("Plank Saw"), productNames(catalog))
        // The applied filter also shows as a "Category: Hand tools" label on the catalog.
        assertTrue(AppDriver.visibleTexts(catalog).contains("Category: Hand tools"))
    }

    // Search

    @Test
    fun searchSuggestsAndSubmittingListsTheResults() {
        val home = home()
        val search = openSearch(home)
        search.etSearch.setText("plank")
        // "plank" matches three products: Oak Plank Flooring, Walnut Plank Flooring and Plank Saw.
        assertTrue(AppDriver.waitUntil { search.popularProductsRv.childCount == 3 })
        // Tags come as name then count pairs: two matches in Flooring, one in Tools and one in
        // Hand tools.
        assertEquals(listOf("Flooring", "2", "Tools", "1", "Hand tools", "1"), texts(search.suggestionTagsRv))
        // Stands for the keyboard's search action; the catalog it starts lists every product
        // matching the query.
        search.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val catalog = open<CatalogActivity>(home)
        assertEquals(listOf("Oak Plank Flooring", "Walnut Plank Flooring", "Plank Saw"), productNames(catalog))
    }

    @Test
    fun aKeyboardsEnterKeySearchesOnce() {
        val home = home()
        val search = openSearch(home)
        search.etSearch.setText("plank")
        // Both halves of one Enter press are sent, the way a hardware keyboard delivers them.
        search.etSearch.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        search.etSearch.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
        // The query travels to the catalog in the "catalogId" extra.
        assertEquals("plank", shadowOf(home).nextStartedActivity.getStringExtra("catalogId"))
        // Taking the first start above leaves the queue empty only if Enter started one search,
        // not one per key event.
        assertNull(shadowOf(home).nextStartedActivity)
    }

    @Test
    fun suggestedProductOpensItsPage() {
        val home = home()
        val search = openSearch(home)
        search.etSearch.setText("walnut")
        click(row(search.popularProductsRv, 0))
        val product = open<ProductDetailsActivity>(home)
        // The first suggestion for "walnut" opens product "12", Walnut Plank Flooring.
        assertTrue(AppDriver.waitUntil { product.mContentViewBinding.dashboardModel?.productId == "12" })
    }

    @Test
    fun suggestedTagBecomesTheQuery() {
        val home = home()
        val search = openSearch(home)
        search.etSearch.setText("plank")
        // Row 1 is "Tools", since the tag rows are Flooring, Tools and Hand tools and their counts
        // are texts within those rows.
        click(row(search.suggestionTagsRv, 1))
        assertEquals("Tools", search.etSearch.text.toString())
    }

    @Test
    fun searchCategoryListsItsProducts() {
        val home = home()
        // Row 2 of the search screen's category list holds only Hardwax Oil 1 l.
        click(row(openSearch(home).categoriesRv, 2))
        val catalog = open<CatalogActivity>(home)
        assertEquals(listOf("Hardwax Oil 1 l"), productNames(catalog))
    }

    @Test
    fun signedInCustomersSearchIsOfferedAgain() {
        signIn()
        val home = home()
        var search = openSearch(home)
        // No recent searches show before the customer has searched.
        assertEquals(View.GONE, search.recentSearchesLayout.visibility)
        search.etSearch.setText("saw")
        search.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // The catalog is followed so the search is sent before search opens again.
        open<CatalogActivity>(home)
        search = openSearch(home)
        assertEquals(listOf("saw"), texts(search.recentSearchRv))
        // The field is cleared so that the tap, not leftover text, must put "saw" back.
        search.etSearch.setText("")
        click(row(search.recentSearchRv, 0))
        assertEquals("saw", search.etSearch.text.toString())
    }

    @Test
    fun popularSearchTermsShowSizedByUseAndATapSearchesOne() {
        val home = home()
        // "saw" is searched twice and "oak" once, so the two terms differ in use.
        for (query in listOf("saw", "oak", "saw")) {
            openSearch(home).etSearch.apply { setText(query) }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            // Each catalog is loaded before the next query is typed.
            productNames(open(home))
        }
        tap(openSearch(home).root, "Popular searches")
        val terms = open<SearchTermsActivity>(home)
        // Each term row holds exactly one TextView, and single() fails if it holds more.
        val shown = (0 until 2).map { textViews(row(terms.mContentViewBinding.recyclerView, it)).single() }
        // The more used term comes first and larger: "saw" at 40 and "oak" at 25.
        assertEquals(listOf("saw" to 40f, "oak" to 25f), shown.map { it.text.toString() to it.textSize })
        click(row(terms.mContentViewBinding.recyclerView, 1))
        // Tapping "oak" runs that search, which matches only Oak Plank Flooring.
        assertEquals(listOf("Oak Plank Flooring"), productNames(open(terms)))
    }

    @Test
    fun voiceSearchResultBecomesTheQuery() {
        // Registers an activity for the RECOGNIZE_SPEECH intent, so the package manager finds one
        // when the voice button looks it up.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).addResolveInfoForIntent(Intent("android.speech.action.RECOGNIZE_SPEECH"), ResolveInfo())
        val home = home()
        val search = openSearch(home)
        tap(search.root, "Voice search")
        // The voice tap must start recognition for a result; its request code is checked next.
        val request = shadowOf(home).nextStartedActivityForResult
        assertEquals(1005, request.requestCode)
        // Feeds back a result list of "oak" under the same intent and request, as a recognizer
        // would return it.
        shadowOf(home).receiveResult(request.intent, Activity.RESULT_OK, Intent().putStringArrayListExtra("android.speech.extra.RESULTS", arrayListOf("oak")))
        assertEquals("oak", search.etSearch.text.toString())
    }

    /** Search, its camera button, [choice], then "Take picture" on the camera screen Home starts for a result. */
    private fun cameraSearch(home: HomeActivity, choice: String): CameraSearchActivity {
        tap(openSearch(home).root, "Search in a picture")
        tap(latestDialog(), choice)
        // The picture choice starts the camera screen for a result with request code 1006.
        val request = shadowOf(home).nextStartedActivityForResult
        assertEquals(1006, request.requestCode)
        // Robolectric does not start the activity itself, so the camera screen is launched here
        // with the intent Home sent.
        val camera = AppDriver.launch(CameraSearchActivity::class.java, request.intent)
        tap(screen(camera), "Take picture")
        return camera
    }

    /** Picks [text] among what the camera screen found. */
    private fun pick(text: String) {
        // The found lines are shown as an AlertDialog list, not through latestDialog().
        val found = (ShadowDialog.getLatestDialog() as android.app.AlertDialog).listView
        // text must be one of the shown rows; indexOf returns -1 otherwise and no row is clicked.
        val position = texts(found).indexOf(text)
        found.performItemClick(found.getChildAt(position), position, position.toLong())
    }

    @Test
    fun cameraSearchOfTextSearchesThePickedLine() {
        // Sets the two lines the camera will find in the picture.
        Camera.sees("Walnut", "Parquet")
        val home = home()
        val camera = cameraSearch(home, "Search the text in a picture")
        // The dialog lists its heading, then each found line in the order the camera saw them.
        assertEquals(listOf("Found in the picture", "Walnut", "Parquet"), texts(latestDialog()))
        pick("Parquet")
        // Hands the camera screen's result back to home, where the picked text lands in the search
        // field.
        AppDriver.returnResult(camera, home)
        val search = home.mMaterialSearchView.mBinding
        assertEquals("Parquet", search.etSearch.text.toString())
        search.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // "Parquet" matches only Maple Parquet Tiles.
        assertEquals(listOf("Maple Parquet Tiles"), productNames(open(home)))
    }

    @Test
    fun cameraSearchOfProductsReturnsThePickedLabel() {
        Camera.sees("Floor Sander", "Plank Saw")
        val camera = cameraSearch(home(), "Search the product in a picture")
        pick("Plank Saw")
        // In product mode the pick ends the camera screen with RESULT_OK and the label in the
        // "query" extra.
        assertEquals(Activity.RESULT_OK, shadowOf(camera).resultCode)
        assertEquals("Plank Saw", shadowOf(camera).resultIntent.getStringExtra("query"))
    }

    @Test
    fun cameraSearchWithNothingSeenSaysSoAndSearchesNothing() {
        val home = home()
        // Nothing was set for the camera to see, since stop() cleared it after the last test.
        val camera = cameraSearch(home, "Search the text in a picture")
        assertEquals("Nothing found in the picture", toast())
        AppDriver.returnResult(camera, home)
        // With nothing found, the result leaves the search field empty.
        assertEquals("", home.mMaterialSearchView.mBinding.etSearch.text.toString())
        // Drains the started-activity queue until it is empty, so the camera screen must be the
        // only start and no catalog opened.
        assertEquals(listOf(CameraSearchActivity::class.java.name), generateSequence { shadowOf(home).nextStartedActivity }.map { it.component!!.className }.toList())
    }

    @Test
    fun advancedSearchListsTheMatchingProducts() {
        val home = home()
        bound(openSearch(home), "advancedSearchText").performClick()
        val form = open<AdvancedSearchActivity>(home)
        // Waits until the form's fields and the category options have arrived from the server.
        assertTrue(AppDriver.waitUntil { AppDriver.visibleTexts(form).containsAll(listOf("Product name", "SKU", "Price", "Category", "Hand tools")) })
        // The price field is found by its view tag, and its two inputs by their own tags.
        val price = form.getContentViewBinding().advanceSearchFieldContainer.findViewWithTag<View>("inputType/2")
        // A range of 30 to 100 holds the three flooring products and none of the others.
        price.findViewWithTag<EditText>("priceFrom").setText("30")
        price.findViewWithTag<EditText>("priceTo").setText("100")
        bound(form.getContentViewBinding(), "searchButton").performClick()
        val catalog = open<CatalogActivity>(form)
        assertEquals(listOf("Oak Plank Flooring", "Walnut Plank Flooring", "Maple Parquet Tiles"), productNames(catalog))
    }

    @Test
    fun advancedSearchWithNothingFilledOpensNothing() {
        val home = home()
        bound(openSearch(home), "advancedSearchText").performClick()
        val form = open<AdvancedSearchActivity>(home)
        // Waits for the form's state to load, so the empty submit is judged against a complete
        // form.
        assertTrue(AppDriver.waitUntil { form.getContentViewBinding().getFilterState() != null })
        bound(form.getContentViewBinding(), "searchButton").performClick()
        // An empty submit shows the form's dialog and starts nothing.
        assertTrue(form.mCustomDialog!!.isShowing)
        assertNull(shadowOf(form).nextStartedActivity)
    }

    // Product page

    @Test
    fun productPageShowsTheServersProduct() {
        val product = productPage(0, 0)
        val page = product.mContentViewBinding
        // Oak shows its $54.90 price, its stock state and its SKU.
        assertTrue(AppDriver.visibleTexts(product).containsAll(listOf("Oak Plank Flooring", "$54.90", "In stock", "OAK-PLANK")))
        // The first child of statsContainer is the swatch list of the product's one option.
        val swatches = page.statsContainer.getChildAt(0) as RecyclerView
        assertEquals(listOf("Natural", "Smoked"), texts(swatches))
        click(row(swatches, 1))
        // Clicking "Smoked" flips the option's visible flags: Natural off and Smoked on.
        assertEquals(listOf(false, true), product.mSwatchLists[0].map { it.visible })
        // The tier price text is loaded into the first alert WebView as HTML data, read back
        // through the shadow.
        assertTrue(shadowOf(page.alertList.getChildAt(0) as WebView).lastLoadDataWithBaseURL.data.contains("Buy 10 for $49.90 each"))
        // Related products: Walnut and Maple show beside Oak.
        assertEquals(listOf("Walnut Plank Flooring", "Maple Parquet Tiles"), texts(page.topProductsList).filter { name -> server.shop.products.any { it.name == name } })
    }

    @Test
    fun productPageAddsToCartWishlistCompareAndPriceAlert() {
        signIn()
        val product = productPage(0, 0)
        val page = product.mContentViewBinding
        // Picks the "Smoked" finish before adding to the cart, so the cart line carries that
        // option.
        click(row(page.statsContainer.getChildAt(0) as RecyclerView, 1))
        page.addToCart.performClick()
        // Each action waits until its request is answered before the next click, so the requests
        // do not overlap.
        assertTrue(answered(product))
        page.priceAlert.performClick()
        assertTrue(answered(product))
        // By the assertions below, this click and the next are the compare and wishlist actions;
        // the wishlist one is awaited through inWishlist.
        bound(page, "mboundView28").performClick()
        assertTrue(answered(product))
        bound(page, "mboundView26").performClick()
        assertTrue(AppDriver.waitUntil { page.dashboardModel!!.inWishlist })
        val ann = server.shop.customers[0]
        // The cart already held product "15"; Oak, "11", is added after it.
        assertEquals(listOf("15", "11"), ann.cart.map { it.productId })
        assertEquals(listOf("Finish" to listOf("Smoked")), ann.cart[1].options.map { it.title to it.values })
        // Alerts pair the customer id, 1 for the signed-in customer, with the product id.
        assertEquals(setOf(1 to "11"), server.shop.priceAlerts)
        // The compare list is keyed by the customer's token.
        assertEquals(setOf("11"), server.shop.compareLists["token-ann"])
        assertTrue(ann.wishlist.any { it.productId == "11" })
    }

    @Test
    fun bundleProductAddsTheChosenItemOfEachOption() {
        signIn()
        val home = home()
        val search = openSearch(home)
        search.etSearch.setText("kit")
        search.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val catalog = open<CatalogActivity>(home)
        productNames(catalog)
        click(row(catalog.contentViewBinding.secondaryRecycler, 0))
        val product = open<ProductDetailsActivity>(catalog)
        check(AppDriver.waitUntil { product.mContentViewBinding.dashboardModel != null }) { "no product" }
        // The first two option views are the radio group and the drop-down with its quantity
        // buttons.
        val (radios, dropDown) = (0 until 2).map { product.mContentViewBinding.statsContainer.getChildAt(it) }
        // The radio group lists its option title, one radio per flooring product, then a quantity
        // of 1 between minus and plus.
        assertEquals(listOf("Flooring", "Oak Plank Flooring", "Walnut Plank Flooring", "Maple Parquet Tiles", "-", "1", "+"), texts(radios))
        tap(radios, "Walnut Plank Flooring")
        (AppDriver.find(dropDown) { it is Spinner } as Spinner).setSelection(1)
        // Raises that item's quantity from 1 to 2.
        tap(dropDown, "+")
        product.mContentViewBinding.addToCart.performClick()
        assertTrue(answered(product))
        val line = server.shop.customers[0].cart.last()
        // The cart line is the bundle, product "18", with the chosen item and quantity of each
        // option.
        assertEquals("18", line.productId)
        assertEquals(listOf("Flooring" to listOf("1 x Walnut Plank Flooring"), "Tool" to listOf("2 x Floor Sander")), line.options.map { it.title to it.values })
    }

    @Test
    fun productPageSharesTheProductsAddress() {
        val product = productPage(0, 0)
        // The share action starts a chooser, which wraps the real share intent in EXTRA_INTENT.
        bound(product.mContentViewBinding, "mboundView29").performClick()
        val chooser = shadowOf(product).nextStartedActivity
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The product's address is sent as the share text.
        assertEquals("https://hardwood4pro.example/oak-plank.html", share.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun outOfStockProductTakesAStockAlert() {
        signIn()
        // Row 2 is Maple Parquet Tiles, id "13", which is out of stock.
        val product = productPage(0, 2)
        product.mContentViewBinding.stockAlert.performClick()
        assertTrue(answered(product))
        // Alerts pair the customer id with the product id.
        assertEquals(setOf(1 to "13"), server.shop.stockAlerts)
        assertEquals("You will be told when Maple Parquet Tiles is back in stock.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun guestIsAskedToSignInForAPriceAlert() {
        val product = productPage(0, 0)
        product.mContentViewBinding.priceAlert.performClick()
        // A guest gets the sign-in message, and no request reaches the server.
        assertEquals(product.getString(R.string.login_to_subscribe), ShadowToast.getTextOfLatestToast())
        assertTrue(server.shop.priceAlerts.isEmpty())
    }

    @Test
    fun refusedStockAlertShowsTheServersReason() {
        signIn()
        val product = productPage(0, 0)
        product.mContentViewBinding.stockAlert.performClick()
        assertTrue(answered(product))
        // Oak is in stock, so the server refuses the alert and its reason is shown as the toast.
        assertEquals("Oak Plank Flooring is in stock.", ShadowToast.getTextOfLatestToast())
        assertTrue(server.shop.stockAlerts.isEmpty())
    }

    @Test
    fun removedProductShowsTheServersMessage() {
        val home = home()
        // Removed after home has loaded, so the banner still offers product "12" but the page
        // request fails.
        server.shop.products = server.shop.products.filter { it.id != "12" }
        click(row(home.binding.productsList, 0))
        val product = open<ProductDetailsActivity>(home)
        assertTrue(AppDriver.waitUntil { ShadowToast.getTextOfLatestToast() == "This product no longer exists." })
        // The failed request leaves the page without a model.
        assertNull(product.mContentViewBinding.dashboardModel)
    }

    @Test
    fun productSeenBeforeShowsOfflineFromTheCache() {
        val home = home()
        click(row(home.binding.productsList, 0))
        val first = open<ProductDetailsActivity>(home)
        // The first visit loads Walnut from the server and leaves it in the app's cache.
        assertTrue(AppDriver.waitUntil { first.mContentViewBinding.dashboardModel != null })
        // With the server stopped and no active network, the second page can only come from that
        // cache.
        server.stop()
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setActiveNetworkInfo(null)
        click(row(home.binding.productsList, 0))
        val again = open<ProductDetailsActivity>(home)
        assertTrue(AppDriver.waitUntil { again.mContentViewBinding.dashboardModel?.name == "Walnut Plank Flooring" })
    }

    @Test
    fun galleryOpensFullScreenAndAVideoItsPlayer() {
        // Tile 1, row 0 is Floor Sander, whose gallery holds four items.
        val product = productPage(1, 0)
        val gallery = product.mContentViewBinding.viewPager
        click(gallery)
        val fullScreen = open<FullScreenImageScrollActivity>(product)
        // Full screen shows all four gallery items, with one thumbnail for each.
        assertEquals(4, fullScreen.mContentViewBinding.galleryPager.adapter!!.count)
        val thumbnails = fullScreen.mContentViewBinding.smallImageContainer
        assertEquals(4, thumbnails.childCount)
        click(thumbnails.getChildAt(2))
        // Clicking thumbnail 2 moves the pager to item 2.
        assertEquals(2, fullScreen.mContentViewBinding.galleryPager.currentItem)
        // Item 3, the last, is the video, which opens the player instead of the full-screen
        // gallery.
        gallery.currentItem = 3
        click(gallery)
        val player = open<MediaPlayerWebviewActivity>(product)
        // The player loads the video's embed address into its WebView.
        assertEquals("https://www.youtube.com/embed/floor-sander-demo", shadowOf(player.mContentViewBinding.webView).lastLoadedUrl)
    }

    @Test
    fun arButtonShowsTheProductsModelInTheArView() {
        // Camera and storage permissions are granted up front, so the AR screen gets past its
        // permission requests.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val product = productPage(0, 2)
        tap(product.mContentViewBinding.root, "View in AR")
        val ar = open<ArActivity>(product)
        // The model address is the server's base URL plus the product's AR image path.
        assertEquals(server.baseUrl + "images/maple-parquet-ar.png", ar.intent.getStringExtra("arUrl"))
        // Waits until the downloaded image appears as a bitmap in the AR view's first child.
        assertTrue(AppDriver.waitUntil { (ar.arSceneView.getChildAt(0) as? ImageView)?.drawable is BitmapDrawable })
    }

    // Reviews

    private fun reviewForm(product: ProductDetailsActivity): ProductCreateReviewBottomSheet {
        // Opens the review sheet; idle() lets its fragment transaction finish before the lookup by
        // tag.
        bound(product.mContentViewBinding, "mboundView18").performClick()
        idle()
        val sheet = product.supportFragmentManager.findFragmentByTag(ProductCreateReviewBottomSheet::class.java.simpleName) as ProductCreateReviewBottomSheet
        // Waits for the sheet's rating rows to load from the server.
        AppDriver.await("rating form") { sheet.mContentViewBinding.ratingDataRv.childCount > 0 }
        assertEquals(listOf("Quality", "Price", "Value"), texts(sheet.mContentViewBinding.ratingDataRv))
        (bound(sheet.mContentViewBinding, "nicknameEdit") as EditText).setText("Ann")
        (bound(sheet.mContentViewBinding, "summaryEdit") as EditText).setText("Warm colour")
        (bound(sheet.mContentViewBinding, "commentEdit") as EditText).setText("Laid it in the hall.")
        return sheet
    }

    @Test
    fun writtenReviewIsSaved() {
        signIn()
        val product = productPage(0, 0)
        val form = reviewForm(product).mContentViewBinding
        // Child 1 of each rating row is its RatingBar; rows 0, 1 and 2 get ratings of 3, 4 and 5.
        for (i in 0 until 3) ((form.ratingDataRv.getChildAt(i) as ViewGroup).getChildAt(1) as RatingBar).rating = (i + 3).toFloat()
        bound(form, "submitButton").performClick()
        assertTrue(AppDriver.waitUntil { server.shop.reviews.isNotEmpty() })
        val review = server.shop.reviews[0]
        assertEquals(listOf("11", "Ann", "Warm colour", "Laid it in the hall."), listOf(review.productId, review.nickname, review.title, review.detail))
        // The ratings are saved keyed "1" to "3" in row order, with values 3, 4 and 5.
        assertEquals(mapOf("1" to 3, "2" to 4, "3" to 5), review.ratings)
    }

    @Test
    fun reviewWithoutRatingsIsNotSent() {
        val product = productPage(0, 0)
        val form = reviewForm(product).mContentViewBinding
        // Submitted with all three ratings left unset.
        bound(form, "submitButton").performClick()
        assertEquals(product.getString(R.string.alert_please_select_one_of_each_rating), ShadowToast.getTextOfLatestToast())
        assertTrue(server.shop.reviews.isEmpty())
    }

    @Test
    fun allReviewsOfTheProductAreListed() {
        // Seeded before the page opens, so its first request already counts the review.
        server.shop.reviews.add(review("11"))
        val product = productPage(0, 0)
        assertTrue(AppDriver.visibleTexts(product).containsAll(listOf("1 reviews", "Warm colour")))
        // Opens the full review list, which is added as the last child of the content view.
        bound(product.mContentViewBinding, "mboundView55").performClick()
        val content = product.findViewById<ViewGroup>(android.R.id.content)
        val list = DataBindingUtil.bind<ReviewListBinding2>(content.getChildAt(content.childCount - 1))!!
        // The row shows title, detail, nickname and the single rating of 4 as "4.0".
        assertTrue(texts(row(list.reviewList, 0)).containsAll(listOf("Warm colour", "Looks great", "Ann", "4.0")))
    }

    @Test
    fun sheetsClosedBeforeTheirAnswerArrivesStayClosed() {
        // A callback that throws on the main thread ends the app; here it is kept.
        val crashes = ArrayList<Throwable>()
        // Errors Rx routes to its global handler are collected here instead of ending the test
        // run.
        RxJavaPlugins.setErrorHandler { crashes.add(it) }
        val home = home()
        val product = productPage(0, 0)
        // The server answers only once the sheets are closed.
        synchronized(server.shop) {
            shadowOf(home).clickMenuItem(R.id.menu_item_notifications)
            bound(product.mContentViewBinding, "mboundView18").performClick()
            // Lets both sheets' fragment transactions run, so findFragmentByTag below finds them.
            idle()
            (home.supportFragmentManager.findFragmentByTag(CartFragment2::class.java.simpleName) as CartFragment2).dialog!!.cancel()
            (product.supportFragmentManager.findFragmentByTag(ProductCreateReviewBottomSheet::class.java.simpleName) as ProductCreateReviewBottomSheet).dialog!!.cancel()
            idle()
        }
        // Lets the late answers arrive after the sheets are gone.
        AppDriver.settle(product)
        // Restores Rx's default handlers before the assertions, so a failure here cannot leave the
        // collecting handler set for later tests.
        RxJavaPlugins.reset()
        assertEquals(emptyList<Throwable>(), crashes)
        // Neither sheet may come back when its answer arrives after it was closed.
        assertNull(home.supportFragmentManager.findFragmentByTag(CartFragment2::class.java.simpleName))
        assertNull(product.supportFragmentManager.findFragmentByTag(ProductCreateReviewBottomSheet::class.java.simpleName))
    }

    @Test
    fun notificationsOpenTheirProductCategoryPageAndCollection() {
        val home = home()
        shadowOf(home).clickMenuItem(R.id.menu_item_notifications)
        // The notification list is in the CartFragment2 sheet that the notifications menu item
        // opens.
        val list = (home.supportFragmentManager.findFragmentByTag(CartFragment2::class.java.simpleName) as CartFragment2).mContentViewBinding.notificationList
        // Four rows, each click followed by the activity it started.
        val opened = (0 until 4).map {
            click(row(list, it))
            open<Activity>(home)
        }
        // The first notification opens product "12", Walnut Plank Flooring.
        assertTrue(AppDriver.waitUntil { (opened[0] as ProductDetailsActivity).mContentViewBinding.dashboardModel?.productId == "12" })
        // The second opens the tools category.
        assertEquals(listOf("Floor Sander", "Plank Saw"), productNames(opened[1] as CatalogActivity))
        // The third opens a notification page titled "Opening hours".
        assertTrue(AppDriver.waitUntil { (opened[2] as OtherNotificationActivity).title == "Opening hours" })
        // The fourth opens a collection of two products from different categories.
        assertEquals(listOf("Hardwax Oil 1 l", "Plank Saw"), productNames(opened[3] as CatalogActivity))
    }
}
