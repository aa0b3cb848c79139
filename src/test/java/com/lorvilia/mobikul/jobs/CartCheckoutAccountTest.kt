/*
 * Runs the cart, checkout and account flows end to end against a fresh ShopServer for each test,
 * starting from the launcher and tapping the texts the screens show. Each test checks what the app
 * shows and also the server's own records: carts, quotes, orders, addresses, customers, and the
 * session SessionHelper keeps. Helpers seed server state inside synchronized(server.shop) and walk
 * checkout in the order its screen needs: a shipping method and Continue, then a payment method
 * and Place order. Sheets and dialogs keep their views in their own windows, so taps and reads go
 * to that window rather than the activity's.
 */
package com.lorvilia.mobikul.jobs

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.AppDriver
import com.lorvilia.mobikul.AppDriver.await
import com.lorvilia.mobikul.AppDriver.bound
import com.lorvilia.mobikul.AppDriver.click
import com.lorvilia.mobikul.AppDriver.drawer
import com.lorvilia.mobikul.AppDriver.home
import com.lorvilia.mobikul.AppDriver.idle
import com.lorvilia.mobikul.AppDriver.latestDialog
import com.lorvilia.mobikul.AppDriver.returnResult
import com.lorvilia.mobikul.AppDriver.row
import com.lorvilia.mobikul.AppDriver.screen
import com.lorvilia.mobikul.AppDriver.shows
import com.lorvilia.mobikul.AppDriver.signIn
import com.lorvilia.mobikul.AppDriver.tap
import com.lorvilia.mobikul.AppDriver.textViews
import com.lorvilia.mobikul.AppDriver.texts
import com.lorvilia.mobikul.AppDriver.toast
import com.lorvilia.mobikul.AppDriver.type
import com.lorvilia.mobikul.AppDriver.views
import com.lorvilia.mobikul.AppDriver.visibleTexts
import com.lorvilia.mobikul.activities.AccountInfoActivity
import com.lorvilia.mobikul.activities.AddEditAddressActivity
import com.lorvilia.mobikul.activities.AddressBookActivity
import com.lorvilia.mobikul.activities.CheckoutActivity
import com.lorvilia.mobikul.activities.DashboardActivity
import com.lorvilia.mobikul.activities.HomeActivity
import com.lorvilia.mobikul.activities.LoginAndSignUpActivity
import com.lorvilia.mobikul.activities.OrderDetailsActivity
import com.lorvilia.mobikul.activities.OrderPlacedActivity
import com.lorvilia.mobikul.activities.ProductDetailsActivity
import com.lorvilia.mobikul.activities.WebPaymentActivity
import com.lorvilia.mobikul.checkout.OrderDetails
import com.lorvilia.mobikul.fragments.CartFragment
import com.lorvilia.mobikul.fragments.CheckoutFragment
import com.lorvilia.mobikul.fragments.FullImageDialog
import com.lorvilia.mobikul.fragments.LoginFragment
import com.lorvilia.mobikul.helpers.SessionHelper
import com.lorvilia.mobikul.stubserver.Line
import com.lorvilia.mobikul.stubserver.Option
import com.lorvilia.mobikul.stubserver.ShopServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.lang.reflect.Modifier
import java.net.URL
import javax.imageio.ImageIO

/**
 * Cart, checkout and account jobs (screens.md §1 jobs 15-26), each run from the launcher the way a person
 * reaches it, with taps on the views the screens show, against the shop-server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class CartCheckoutAccountTest {
    /**
     * A new server is set for each test in startServer, so each test works against its own shop.
     */
    private lateinit var server: ShopServer
    private val context: Context get() = RuntimeEnvironment.getApplication()
    /**
     * Read on every access; the assertions compare this customer's cart, wishlist, addresses and
     * details with what the screens did.
     */
    private val ann get() = server.shop.customers.first()

    @Before
    fun startServer() {
        server = AppDriver.startServer()
    }

    /**
     * stopServer also clears the base URL property, so the next test's server is the one the app
     * reaches.
     */
    @After
    fun stopServer() = AppDriver.stopServer(server)

    // ---- the way there ----

    /** A guest who put [qty] of a product in the cart on an earlier visit. */
    private fun guestCart(productId: String, qty: Int) {
        // The line sits under the same key that the next line stores as the session's quote id, so
        // the app's cart requests name this guest cart.
        synchronized(server.shop) { server.shop.guestCarts[5000] = mutableListOf(Line().also { it.id = "501"; it.productId = productId; it.qty = qty }) }
        SessionHelper.setQuoteId(context, 5000)
    }

    /** Oak planks with the chosen finish, as a second line of Ann's cart. */
    private fun oakInAnnsCart(finish: String) = synchronized(server.shop) {
        // The new line has id 202 and comes after the customer's existing line; the edit test
        // expects that first line to be 201 with no options.
        ann.cart.add(Line().also { it.id = "202"; it.productId = "11"; it.qty = 1; it.options = listOf(Option().apply { title = "Finish"; values = listOf(finish) }) })
    }

    /** Taps the toolbar's cart and waits until the sheet shows the server's cart. */
    private fun openCart(home: HomeActivity): CartFragment {
        // The toolbar item is clicked directly, and the sheet is then looked up under its class
        // name.
        home.findViewById<View>(R.id.menu_item_cart).performClick()
        val cart = home.supportFragmentManager.findFragmentByTag(CartFragment::class.java.simpleName) as CartFragment
        // pageModel stays null until the cart's answer arrives, so reading the sheet earlier would
        // find it empty.
        await("cart") { cart.contentBinding.pageModel != null }
        return cart
    }

    /**
     * The sheet's views live in its dialog window, not the activity's, so screen(home) would not
     * find them.
     */
    private fun sheet(cart: CartFragment) = cart.dialog!!.window!!.decorView

    /** Signed in as Ann, from the cart through the shipping step with the flat rate, to the billing step. */
    private fun annAtBilling(): CheckoutActivity {
        signIn()
        val home = home()
        // The sheet starts checkout from Home, so the started intent is followed from Home.
        tap(sheet(openCart(home)), "Proceed to checkout")
        val checkout = AppDriver.follow(home) as CheckoutActivity
        return toBilling(checkout)
    }

    private fun toBilling(checkout: CheckoutActivity): CheckoutActivity {
        // The shipping methods arrive after the screen opens; tapping before they show would find
        // nothing.
        await("shipping methods") { shows(screen(checkout), "Fixed - $5.00") }
        tap(screen(checkout), "Fixed - $5.00")
        // Continue is tapped only after a method is chosen; without one the step stays and asks
        // for a method, as job 17 checks.
        tap(screen(checkout), "Continue")
        // The payment methods showing up marks the billing step.
        await("payment methods") { shows(screen(checkout), "Check / Money order") }
        return checkout
    }

    private fun placeOrder(checkout: CheckoutActivity, paymentMethod: String): Activity {
        // The payment method is chosen first, because Place order without one only shows a
        // message.
        tap(screen(checkout), paymentMethod)
        tap(screen(checkout), "Place order")
        return AppDriver.follow(checkout)
    }

    /** The view shows an image the server served (its pictures are 96 px squares). */
    private fun served(view: ImageView) = (view.drawable as? BitmapDrawable)?.bitmap?.width == 96

    // ---- 15: add to cart, cart sheet, quantity, remove, wishlist, coupon, empty ----

    @Test
    fun job15_aProductAddedOnItsPageShowsInTheCartSheet() {
        // There is no sign-in here, so the product goes into a guest cart.
        val home = home()
        await("home") { shows(screen(home), "Walnut Plank Flooring") }
        tap(screen(home), "Walnut Plank Flooring")
        val product = AppDriver.follow(home) as ProductDetailsActivity
        await("product") { product.mContentViewBinding.dashboardModel != null }
        product.mContentViewBinding.addToCart.performClick()
        // The quote id stays 0 until the server has created the guest cart, so this waits for it.
        await("quote") { SessionHelper.getQuoteId(context) != 0 }
        // The server's cart under that quote holds exactly one line, for the product tapped.
        assertEquals("12", server.shop.guestCarts.getValue(SessionHelper.getQuoteId(context)).single().productId)
        val sheet = sheet(openCart(home))
        assertTrue(texts(sheet).toString(), texts(sheet).containsAll(listOf("Walnut Plank Flooring", "1 items", "$69.00")))
    }

    @Test
    fun job15_aQuantityChosenAndUpdatedChangesTheCart() {
        signIn()
        val sheet = sheet(openCart(home()))
        // The quantity shown on the line opens a popup of quantities, whose views live in the
        // popup window.
        tap(sheet, "1")
        tap(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView, "3")
        tap(sheet, "Update cart")
        // The total changes only after Update cart, and the server then holds quantity 3.
        await("new total") { shows(sheet, "$74.70") }
        assertEquals(3, ann.cart.single().qty)
    }

    @Test
    fun job15_checkoutWaitsUntilAChangedQuantityIsUpdated() {
        signIn()
        val home = home()
        val sheet = sheet(openCart(home))
        tap(sheet, "1")
        tap(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView, "2")
        // A quantity that was changed but not updated blocks checkout: a message appears, no
        // screen starts, and the server's quantity stays as it was.
        tap(sheet, "Proceed to checkout")
        assertEquals("Please update your cart to proceed.", toast())
        assertNull(shadowOf(home).nextStartedActivity)
        assertEquals(1, ann.cart.single().qty)
    }

    @Test
    fun job15_aLineEditedOnItsProductPageKeepsItsPlaceWithTheNewOptions() {
        signIn()
        oakInAnnsCart("Natural")
        val home = home()
        val cart = openCart(home)
        assertTrue(texts(sheet(cart)).containsAll(listOf("Oak Plank Flooring", "Finish:", "Natural")))
        // Row 1 is the oak line added second; its Edit opens the product page for that line.
        tap(row(cart.contentBinding.topList, 1), "Edit")
        val product = AppDriver.follow(home) as ProductDetailsActivity
        await("product") { product.mContentViewBinding.dashboardModel != null }
        // Picks the option at position 1 in the first option list, which the check below expects
        // to be Smoked.
        click(row(product.mContentViewBinding.statsContainer.getChildAt(0) as RecyclerView, 1))
        product.mContentViewBinding.addToCart.performClick()
        await("the edited line") { synchronized(server.shop) { ann.cart.map { it.id to it.options.flatMap { o -> o.values } } } == listOf("201" to emptyList<String>(), "202" to listOf("Smoked")) }
    }

    @Test
    fun job15_aRemovedLineLeavesTheCartEmpty() {
        signIn()
        val sheet = sheet(openCart(home()))
        tap(sheet, "Remove item")
        // Removal happens only after the confirmation dialog's answer.
        tap(latestDialog(), "Yes, remove it")
        await("empty cart") { shows(sheet, "Your shopping cart is empty") }
        assertTrue(ann.cart.isEmpty())
    }

    /** The cart offers the move to the wishlist on a tablet only (CartItemBinding). */
    @Test
    @Config(qualifiers = "sw600dp")
    fun job15_aLineMovesToTheWishlist() {
        signIn()
        // With the existing line cleared, moving the oak line must leave the cart empty.
        synchronized(server.shop) { ann.cart.clear() }
        oakInAnnsCart("Natural")
        val sheet = sheet(openCart(home()))
        tap(sheet, "Move to wish list")
        tap(latestDialog(), "Yes, move it")
        await("empty cart") { shows(sheet, "Your shopping cart is empty") }
        assertTrue(ann.cart.isEmpty())
        // The wishlist item keeps the option the cart line had.
        assertEquals(listOf("Finish" to listOf("Natural")), ann.wishlist.single { it.productId == "11" }.options.map { it.title to it.values })
    }

    @Test
    fun job15_aCouponTakesItsDiscountOffTheTotal() {
        signIn()
        val sheet = sheet(openCart(home()))
        // The coupon field is the sheet's only EditText.
        views(sheet).filterIsInstance<EditText>().single().setText("FLOOR10")
        tap(sheet, "Apply")
        await("discount") { shows(sheet, "Discount (FLOOR10)") }
        assertTrue(texts(sheet).toString(), shows(sheet, "$22.41"))
    }

    @Test
    fun job15_anUnknownCouponShowsTheServersMessageAndChangesNothing() {
        signIn()
        val sheet = sheet(openCart(home()))
        views(sheet).filterIsInstance<EditText>().single().setText("NOPE")
        tap(sheet, "Apply")
        await("answer") { toast() != null }
        // The server's message shows as a toast, and no discount row appears.
        assertEquals("The coupon code \"NOPE\" is not valid.", toast())
        assertFalse(shows(sheet, "Discount"))
    }

    @Test
    fun job15_anEmptiedCartSaysSoAndContinueShoppingClosesTheSheet() {
        signIn()
        val home = home()
        val cart = openCart(home)
        tap(sheet(cart), "Empty cart")
        tap(latestDialog(), "Yes, empty it")
        await("empty cart") { shows(sheet(cart), "Your shopping cart is empty") }
        assertTrue(ann.cart.isEmpty())
        tap(sheet(cart), "Continue shopping")
        // Continue shopping removes the sheet's fragment from Home.
        assertNull(home.supportFragmentManager.findFragmentByTag(CartFragment::class.java.simpleName))
    }

    // ---- 16: proceed to checkout ----

    @Test
    fun job16_aGuestChecksOutAsGuestFromThePrompt() {
        // Product 16, quantity 2, sits in a guest cart with no signed-in customer.
        guestCart("16", 2)
        val home = home()
        tap(sheet(openCart(home)), "Proceed to checkout")
        // A guest is asked first, and this answer goes straight to checkout.
        tap(latestDialog(), "Checkout as guest")
        val checkout = AppDriver.follow(home) as CheckoutActivity
        assertFalse(checkout.isVirtualCart)
        // A guest has no saved address, so the shipping step offers to add one.
        assertTrue(texts(screen(checkout)).toString(), shows(screen(checkout), "Add new address"))
    }

    @Test
    fun job16_aGuestWhoSignsInAtThePromptChecksOutWithTheCartJoinedToTheAccount() {
        guestCart("16", 2)
        val home = home()
        val sheet = sheet(openCart(home))
        tap(sheet, "Proceed to checkout")
        tap(latestDialog(), "Sign in")
        val login = AppDriver.follow(home) as LoginAndSignUpActivity
        // The login form is a dialog fragment, so its fields are read from its dialog window.
        val form = (login.supportFragmentManager.findFragmentByTag(LoginFragment::class.java.simpleName) as LoginFragment).dialog!!.window!!.decorView
        type(form, "Email", "ann@example.com")
        type(form, "Password", "ann-secret")
        tap(form, "Sign in")
        // The login screen was started for a result, and Home gets that result as it would on
        // return.
        returnResult(login, home)
        // The customer's earlier line comes first, and the guest line is appended after it.
        assertEquals(listOf("15", "16"), ann.cart.map { it.productId })
        // The same sheet is still open and now proceeds without the prompt.
        tap(sheet, "Proceed to checkout")
        assertTrue(AppDriver.follow(home) is CheckoutActivity)
    }

    @Test
    fun job16_aGuestWhoRegistersAtThePromptChecksOutWithTheCartJoinedToTheNewAccount() {
        guestCart("16", 2)
        val home = home()
        val sheet = sheet(openCart(home))
        tap(sheet, "Proceed to checkout")
        tap(latestDialog(), "Create an account")
        val signUp = AppDriver.follow(home) as LoginAndSignUpActivity
        await("sign-up form") { shows(latestDialog(), "Create account") }
        // The prompt's choice reaches the login screen as this extra.
        assertEquals(2, signUp.intent.getIntExtra("loginOrRegisterPage", 0))
        for ((hint, text) in listOf("First name" to "Cleo", "Last name" to "Park", "Email" to "cleo@example.com",
                "Password" to "cleo-secret", "Confirm password" to "cleo-secret")) type(latestDialog(), hint, text)
        tap(latestDialog(), "Create account")
        returnResult(signUp, home)
        // The new customer is the last one on the server and holds the guest line with its
        // quantity.
        assertEquals(listOf("16" to 2), server.shop.customers.last().cart.map { it.productId to it.qty })
        tap(sheet, "Proceed to checkout")
        assertTrue(AppDriver.follow(home) is CheckoutActivity)
    }

    // ---- 17: shipping step ----

    @Test
    fun job17_theShippingStepOffersTheAddressesAndTheMethodsForTheChosenOne() {
        signIn()
        val home = home()
        tap(sheet(openCart(home)), "Proceed to checkout")
        val checkout = AppDriver.follow(home) as CheckoutActivity
        await("shipping methods") { shows(screen(checkout), "Fixed - $5.00") }
        assertTrue(shows(screen(checkout), "12 Mill Yard"))
        // Kept to tell when the method list has been rebuilt for the other address.
        val methodsBefore = views(screen(checkout)).first { (it as? TextView)?.text?.contains("Fixed - $5.00") == true }
        tap(screen(checkout), "12 Mill Yard")
        tap(latestDialog(), "77 Rue Oberkampf")
        // Waits until the server's quote carries the newly chosen shipping city and the old method
        // views are gone, so the tap below lands on the new list.
        await("methods for the chosen address") { synchronized(server.shop) { server.shop.quotes.values.any { it.shipping?.city == "Paris" } } && !methodsBefore.isAttachedToWindow }
        tap(screen(checkout), "Fixed - $5.00")
        tap(screen(checkout), "Continue")
        await("billing step") { shows(screen(checkout), "Shipping & Handling") }
        // There is one quote, and it records the flat-rate method chosen.
        assertEquals("flatrate_flatrate", server.shop.quotes.values.single().shippingMethod)
    }

    @Test
    fun job17_continuingWithoutAShippingMethodAsksForOne() {
        signIn()
        val home = home()
        tap(sheet(openCart(home)), "Proceed to checkout")
        val checkout = AppDriver.follow(home) as CheckoutActivity
        await("shipping methods") { shows(screen(checkout), "Fixed - $5.00") }
        tap(screen(checkout), "Continue")
        assertEquals("Please select a shipping method.", toast())
        assertTrue(checkout.supportFragmentManager.findFragmentByTag(CheckoutFragment::class.java.simpleName)!!.isVisible)
    }

    // ---- 18: billing and payment step ----

    @Test
    fun job18_theBillingStepPlacesTheOrderWithTheChosenPayment() {
        oakInAnnsCart("Smoked")
        val checkout = annAtBilling()
        assertTrue(shows(screen(checkout), "Grand Total"))
        // The tap is bounded by the parent of the line's title, so Options is that line's button.
        val oak = textViews(screen(checkout), "Oak Plank Flooring").first().parent as View
        tap(oak, "Options")
        assertTrue(texts(latestDialog()).containsAll(listOf("Finish", "Smoked")))
        tap(screen(checkout), "Place order")
        // Without a payment method, Place order only shows this message.
        assertEquals("Please select a payment method.", toast())
        val placed = placeOrder(checkout, "Check / Money order")
        assertTrue(placed is OrderPlacedActivity)
        val order = server.shop.orders.last()
        // The order records the chosen payment method and its billing city.
        assertEquals("Check / Money order" to "Leeds", order.paymentMethod to order.billing.city)
        // items[1] is the oak line, second in the cart.
        assertEquals(listOf("Finish" to listOf("Smoked")), order.items[1].options.map { it.title to it.values })
        // Placing the order empties the server's cart.
        assertTrue(ann.cart.isEmpty())
        assertTrue(shows(screen(placed), "Your order ID is ${order.incrementId}"))
    }

    // ---- 19: add / edit an address (request 1008) ----

    @Test
    fun job19_anAddressEditedFromTheAddressBookIsSavedAndShown() {
        signIn()
        val home = home()
        // The tap goes to the drawer's own view, which holds the Address book entry.
        tap(drawer(home).mContentViewBinding.root, "Address book")
        val book = AppDriver.follow(home) as AddressBookActivity
        await("addresses") { shows(screen(book), "4 Elm Road") }
        tap(screen(book), "4 Elm Road")
        val form = AppDriver.follow(book) as AddEditAddressActivity
        await("address") { shows(screen(form), "Leeds") }
        type(screen(form), "City", "York")
        tap(screen(form), "Save address")
        returnResult(form, book)
        // Address 301 is changed in place on the server.
        assertEquals("York", ann.addresses.first { it.id == "301" }.city)
        // The book reloads once the form's result comes back.
        await("book reloaded") { shows(screen(book), "York LS1 4AP") }
    }

    @Test
    fun job19_anAddressAddedAtCheckoutAndEditedThereIsChangedNotAddedAgain() {
        val checkout = annAtBilling()
        // The billing address stops following the shipping one before a new address is added.
        tap(screen(checkout), "Same as shipping address")
        tap(screen(checkout), "Add new address")
        var form = AppDriver.follow(checkout) as AddEditAddressActivity
        await("form") { shows(screen(form), "Save address") }
        for ((hint, text) in listOf("First name" to "Ann", "Last name" to "Lee", "Street address" to "3 Quay Side", "City" to "Hull",
                "Zip" to "HU1 1AA", "Phone" to "01482 000000")) type(screen(form), hint, text)
        tap(screen(form), "Save address")
        returnResult(form, checkout)
        // The address just added is the one now shown, so Edit address opens it.
        tap(screen(checkout), "Edit address")
        form = AppDriver.follow(checkout) as AddEditAddressActivity
        await("address") { shows(screen(form), "3 Quay Side") }
        type(screen(form), "City", "Beverley")
        tap(screen(form), "Save address")
        returnResult(form, checkout)
        // There are four addresses, the last one edited to its new city, so editing changed the
        // added address instead of adding a fifth.
        assertEquals(listOf("Leeds", "Leeds", "Paris", "Beverley"), ann.addresses.map { it.city })
        await("billing address") { shows(screen(checkout), "Beverley") }
    }

    @Test
    fun job19_theAddressFormNamesAMissingRequiredFieldAndSavesNothing() {
        signIn()
        val home = home()
        tap(drawer(home).mContentViewBinding.root, "Address book")
        val book = AppDriver.follow(home) as AddressBookActivity
        await("addresses") { shows(screen(book), "Add new address") }
        tap(screen(book), "Add new address")
        val form = AppDriver.follow(book) as AddEditAddressActivity
        await("form") { shows(screen(form), "Save address") }
        type(screen(form), "First name", "Ann")
        type(screen(form), "Last name", "Lee")
        type(screen(form), "Street address", "3 Quay Side")
        type(screen(form), "City", "Hull")
        // The zip field is left empty here.
        type(screen(form), "Phone", "01482 000000")
        tap(screen(form), "Save address")
        assertEquals("Zip code is required", toast())
        assertFalse(form.isFinishing)
        // Nothing reaches the server, so the customer still has three addresses.
        assertEquals(3, ann.addresses.size)
    }

    // ---- 20: web payment ----

    private fun payOnTheWeb(): Pair<CheckoutActivity, WebPaymentActivity> {
        val checkout = annAtBilling()
        val pay = placeOrder(checkout, "Card (pay on the web)") as WebPaymentActivity
        // The payment screen loads the server's page for the order's increment id.
        val page = "${server.baseUrl}pay/${server.shop.orders.last().incrementId}"
        assertEquals(page, shadowOf(views(screen(pay)).filterIsInstance<WebView>().single()).lastLoadedUrl)
        return checkout to pay
    }

    /** The payment page goes on to [url], as the provider's page does once the customer is done. */
    private fun paymentPageGoesTo(pay: WebPaymentActivity, url: String) {
        val webView = views(screen(pay)).filterIsInstance<WebView>().single()
        // A return of true means the WebView client handles this URL itself instead of letting the
        // page load it.
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, url))
    }

    @Test
    fun job20_aPaidWebPaymentEndsOnTheOrderPlacedScreen() {
        val (checkout, pay) = payOnTheWeb()
        // The success URL comes from the payment screen's intent.
        paymentPageGoesTo(pay, pay.intent.getStringArrayListExtra("paymentSuccessUrl")!!.single())
        // The payment screen ends, checkout gets its result, and checkout then opens the
        // order-placed screen.
        returnResult(pay, checkout)
        val placed = AppDriver.follow(checkout)
        assertTrue(placed is OrderPlacedActivity)
        assertTrue(shows(screen(placed), "Your order ID is ${server.shop.orders.last().incrementId}"))
    }

    @Test
    fun job20_aCancelledWebPaymentStaysOnCheckout() {
        val (checkout, pay) = payOnTheWeb()
        paymentPageGoesTo(pay, pay.intent.getStringArrayListExtra("paymentCancelUrl")!!.single())
        returnResult(pay, checkout)
        // A cancelled payment returns RESULT_CANCELED, and checkout opens nothing further.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(pay).resultCode)
        assertNull(shadowOf(checkout).nextStartedActivity)
        assertFalse(checkout.isFinishing)
    }

    // ---- 21: order placed (thank-you) ----

    @Test
    fun job21_aGuestsThankYouScreenOpensTheOrderGoesHomeAndMakesTheGuestACustomer() {
        guestCart("16", 1)
        val home = home()
        tap(sheet(openCart(home)), "Proceed to checkout")
        tap(latestDialog(), "Checkout as guest")
        val checkout = AppDriver.follow(home) as CheckoutActivity
        tap(screen(checkout), "Add new address")
        val form = AppDriver.follow(checkout) as AddEditAddressActivity
        await("form") { shows(screen(form), "Save address") }
        for ((hint, text) in listOf("First name" to "Gus", "Last name" to "Guest", "Email" to "gus@example.com", "Phone" to "01225 000000",
                "Street address" to "1 High Street", "City" to "Bath", "Zip" to "BA1 1AA")) type(screen(form), hint, text)
        tap(screen(form), "Save address")
        returnResult(form, checkout)
        // toBilling returns the same checkout screen, now at the payment step.
        tap(screen(toBilling(checkout)), "Check / Money order")
        tap(screen(checkout), "Place order")
        // peek leaves the intent in place, so follow below still gets it.
        await("order placed") { shadowOf(checkout).peekNextStartedActivity() != null }
        // These are the order details as checkout sent them, before any Parcel.
        val sent = shadowOf(checkout).peekNextStartedActivity().getParcelableExtra<OrderDetails>("saveOrderResponse")!!
        // With parcelled set, the intent goes through a Parcel the way the system carries it
        // between processes.
        val placed = AppDriver.follow(checkout, parcelled = true)
        // the order's own fields come through the Parcel the system carries the screen's intent in
        val ownFields = { order: OrderDetails -> OrderDetails::class.java.declaredFields.filter { !Modifier.isStatic(it.modifiers) }.map { it.isAccessible = true; Gson().toJson(it.get(order)) } }
        // Each non-static field is compared as JSON, so the check does not depend on how
        // OrderDetails defines equality.
        assertEquals(ownFields(sent), ownFields(placed.intent.getParcelableExtra<OrderDetails>("saveOrderResponse")!!))
        val order = server.shop.orders.last()
        assertTrue(shows(screen(placed), "gus@example.com"))
        // The order id line opens the order details for that increment id.
        tap(screen(placed), "Your order ID is ${order.incrementId}")
        val details = AppDriver.follow(placed) as OrderDetailsActivity
        await("the order") { shows(screen(details), "Hardwax Oil 1 l") }
        assertEquals(order.incrementId, details.incrementId)
        tap(screen(placed), "Continue shopping")
        val toHome = shadowOf(placed).nextStartedActivity
        // Continue shopping starts Home on a new, cleared task.
        assertEquals(HomeActivity::class.java.name to (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK), toHome.component!!.className to toHome.flags)
        tap(screen(placed), "Create an account")
        // The sign-up form comes already filled with the guest's e-mail.
        await("sign-up form") { shows(latestDialog(), "gus@example.com") }
        type(latestDialog(), "Password", "gus-secret-1")
        type(latestDialog(), "Confirm password", "gus-secret-1")
        tap(latestDialog(), "Create account")
        // The session gets customer id 2, and the server attaches the guest's order to that
        // account.
        await("account") { SessionHelper.getCustomerId(context) == 2 }
        assertEquals(2, order.customerId)
    }

    // ---- 22, 23: log in, sign up, forgot password ----

    private fun loginFromTheDrawer(home: HomeActivity): Pair<LoginAndSignUpActivity, View> {
        tap(drawer(home).view!!, "Sign in")
        val login = AppDriver.follow(home) as LoginAndSignUpActivity
        // The login form is read from its dialog window.
        return login to (login.supportFragmentManager.findFragmentByTag(LoginFragment::class.java.simpleName) as LoginFragment).dialog!!.window!!.decorView
    }

    @Test
    fun job22_signingInFromTheDrawerStartsTheSessionAndTheDrawerGreetsTheCustomer() {
        val home = home()
        val drawer = drawer(home, open = true).mContentViewBinding
        // A guest's drawer lists these entries and no Dashboard.
        assertTrue(visibleTexts(home).containsAll(listOf("Sign in", "Flooring", "Guides", "Compare products", "Orders and returns",
            "Contact us", "Website", "Language", "Currency", "Settings", "About us", "Shipping and returns")))
        assertFalse(visibleTexts(home).contains("Dashboard"))
        // The primary list is hidden for a guest and shown after sign-in.
        assertEquals(View.GONE, drawer.primaryList.visibility)
        val (login, form) = loginFromTheDrawer(home)
        // Login is started for a result with request code 1001.
        assertEquals(1001, shadowOf(home).peekNextStartedActivityForResult().requestCode)
        type(form, "Email", "ann@example.com")
        type(form, "Password", "ann-secret")
        tap(form, "Sign in")
        returnResult(login, home)
        // The session takes the token the server issued for this customer.
        assertEquals("token-ann", SessionHelper.getCustomerToken(context))
        assertEquals(View.VISIBLE, drawer.primaryList.visibility)
        assertTrue(texts(drawer.root).toString(), texts(drawer.root).containsAll(listOf("Ann Lee", "Log out")))
        // the session keeps the server's pictures, and the drawer shows them
        assertEquals("${server.baseUrl}images/ann.png", SessionHelper.getHeaderImageUrl(context))
        assertEquals("${server.baseUrl}images/ann-banner.png", SessionHelper.getBannerImageUrl(context))
        // Waits until both drawer images hold bitmaps served by the server.
        await("pictures") { served(drawer.arrowView) && served(drawer.iconView) }
    }

    @Test
    fun job22_aWrongPasswordKeepsTheLoginOpenWithTheServersMessage() {
        val (login, form) = loginFromTheDrawer(home())
        type(form, "Email", "ann@example.com")
        type(form, "Password", "not-her-secret")
        tap(form, "Sign in")
        await("answer") { toast() != null }
        assertEquals("Invalid login or password.", toast())
        assertFalse(login.isFinishing)
        // No session starts, so the customer id stays 0.
        assertEquals(0, SessionHelper.getCustomerId(context))
    }

    @Test
    fun job22_signingUpFromTheLoginSheetCreatesTheAccount() {
        val home = home()
        val (login, form) = loginFromTheDrawer(home)
        tap(form, "Create an account")
        await("sign-up form") { shows(latestDialog(), "Create account") }
        for ((hint, text) in listOf("First name" to "Cleo", "Last name" to "Park", "Email" to "cleo@example.com",
                "Password" to "cleo-secret", "Confirm password" to "cleo-secret")) type(latestDialog(), hint, text)
        tap(latestDialog(), "Create account")
        // After sign-up the login screen returns to Home, just as it does after sign-in.
        returnResult(login, home)
        assertEquals("Cleo", server.shop.customers.last().firstname)
        // The session belongs to the new customer.
        assertEquals(server.shop.customers.last().id, SessionHelper.getCustomerId(context))
    }

    @Test
    fun job23_forgotPasswordSendsTheResetLinkToTheTypedAddress() {
        val (_, form) = loginFromTheDrawer(home())
        type(form, "Email", "ann@example.com")
        tap(form, "Forgot password?")
        val dialog = latestDialog()
        // The reset dialog starts with the address typed in the login form.
        assertEquals("ann@example.com", views(dialog).filterIsInstance<EditText>().single().text.toString())
        tap(dialog, "Submit")
        await("answer") { toast() != null }
        assertEquals("We sent a link to reset your password to ann@example.com.", toast())
        // The server records exactly one reset request, for that address.
        assertEquals(listOf("ann@example.com"), server.shop.passwordResets)
    }

    // ---- 24-26: dashboard, account information, address book ----

    @Test
    fun job24_theDrawerHeaderOfACustomerOpensTheDashboardWithTheDefaultAddresses() {
        signIn()
        // the pictures the login keeps
        SessionHelper.setHeaderImageUrl(context, "${server.baseUrl}images/ann.png")
        SessionHelper.setBannerImageUrl(context, "${server.baseUrl}images/ann-banner.png")
        val home = home()
        // bound reaches the header picture, which shows no text to tap.
        bound(drawer(home).mContentViewBinding, "iconView").performClick()
        val dashboard = AppDriver.follow(home) as DashboardActivity
        await("addresses") { shows(screen(dashboard), "4 Elm Road") }
        assertTrue(shows(screen(dashboard), "12 Mill Yard"))
        assertTrue(texts(screen(dashboard)).containsAll(listOf("Manage addresses", "My orders", "My reviews", "ann@example.com")))
        await("pictures") { served(dashboard.mContentViewBinding.iconOne) && served(dashboard.mContentViewBinding.bannerImage) }
        // the header's picture opens full size
        dashboard.mContentViewBinding.iconOne.performClick()
        idle()
        val full = dashboard.supportFragmentManager.findFragmentByTag(FullImageDialog::class.java.simpleName) as FullImageDialog
        assertEquals("${server.baseUrl}images/ann.png", full.arguments!!.getString("imageUrl"))
        full.dismiss()
        // a picture picked for the profile goes to the server, which serves it, and becomes the session's
        shadowOf(dashboard.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        tap(screen(dashboard), "Change picture")
        val picture = Uri.parse("content://pictures/me.png")
        // A 40 by 30 PNG built in memory is what the content resolver returns for the picked URI.
        val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()
        shadowOf(context.contentResolver).registerInputStreamSupplier(picture) { ByteArrayInputStream(png) }
        // Answers the picker request the dashboard started, passing that URI.
        shadowOf(dashboard).receiveResult(shadowOf(dashboard).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(picture))
        // Waits until the server has replaced the profile image and the session's header URL
        // matches it.
        await("upload") { ann.profileImage != "${server.baseUrl}images/ann.png" && SessionHelper.getHeaderImageUrl(context) == ann.profileImage }
        // The server serves the uploaded file, whose width is the 40 px of the picked image.
        assertEquals(40, ImageIO.read(URL(ann.profileImage)).width)
        // The dashboard sets RESULT_OK after the change.
        assertEquals(Activity.RESULT_OK, shadowOf(dashboard).resultCode)
    }

    @Test
    fun job25_accountInformationIsShownAndSaved() {
        signIn()
        val home = home()
        tap(drawer(home).mContentViewBinding.root, "Account information")
        val info = AppDriver.follow(home) as AccountInfoActivity
        // The form counts as loaded once a field shows the last name.
        await("account information") { views(screen(info)).any { it is EditText && it.text.toString() == "Lee" } }
        assertTrue(texts(screen(info)).containsAll(listOf("Ann", "1985-06-14", "07700 900456", "Female")))
        views(screen(info)).filterIsInstance<EditText>().single { it.text.toString() == "Lee" }.setText("Lee-Smith")
        // the switch that turns on the e-mail change, the e-mail and the current password
        info.mContentViewBinding.newsletterSwitch.performClick()
        idle()
        views(screen(info)).filterIsInstance<EditText>().single { it.text.toString() == "ann@example.com" }.setText("ann.lee@example.com")
        info.mContentViewBinding.lastNameLayout.editText!!.setText("ann-secret")
        tap(screen(info), "Save")
        // Save ends the screen, and Home gets its result.
        returnResult(info, home)
        assertEquals("Lee-Smith", ann.lastname)
        assertEquals("ann.lee@example.com", ann.email)
        // The session's name and header subtitle follow the saved details, and the drawer then
        // shows the new name.
        assertEquals("Ann Lee-Smith", SessionHelper.customerName(context))
        assertEquals("ann.lee@example.com", SessionHelper.getHeaderSubtitle(context))
        assertTrue(shows(drawer(home).mContentViewBinding.root, "Ann Lee-Smith"))
    }

    @Test
    fun job26_theAddressBookListsTheAddressesAndRemovesOne() {
        signIn()
        val home = home()
        tap(drawer(home).mContentViewBinding.root, "Address book")
        val book = AppDriver.follow(home) as AddressBookActivity
        await("addresses") { shows(screen(book), "77 Rue Oberkampf") }
        assertTrue(shows(screen(book), "4 Elm Road") && shows(screen(book), "12 Mill Yard"))
        // The first Remove belongs to the address that disappears below.
        tap(screen(book), "Remove")
        tap(latestDialog(), "Yes, remove it")
        await("book reloaded") { !shows(screen(book), "77 Rue Oberkampf") }
        // The other two addresses remain, in their order.
        assertEquals(listOf("301", "302"), ann.addresses.map { it.id })
    }
}
