/*
 * Robolectric tests that drive the app from its home screen through AppDriver helpers: tapping by
 * visible text, following the activity a tap starts, and waiting for text to appear. They then
 * check both the screen and the ShopServer's shop data, such as customers' carts and wishlists,
 * chats, shares and compare lists. A server is started before each test and stopped after it, and
 * tests change its shop data directly to set up cases. The private helpers chain together, so
 * order() goes through account(), which goes through the drawer. Each helper returns the activity
 * reached, ready for the next step.
 */
package com.lorvilia.mobikul.jobs

import android.Manifest
import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Environment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.textfield.TextInputLayout
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.AppDriver
import com.lorvilia.mobikul.AppDriver.await
import com.lorvilia.mobikul.AppDriver.awaitShown
import com.lorvilia.mobikul.AppDriver.confirm
import com.lorvilia.mobikul.AppDriver.drawer
import com.lorvilia.mobikul.AppDriver.editTexts
import com.lorvilia.mobikul.AppDriver.home
import com.lorvilia.mobikul.AppDriver.idle
import com.lorvilia.mobikul.AppDriver.latestDialog
import com.lorvilia.mobikul.AppDriver.menu
import com.lorvilia.mobikul.AppDriver.row
import com.lorvilia.mobikul.AppDriver.screen
import com.lorvilia.mobikul.AppDriver.sheet
import com.lorvilia.mobikul.AppDriver.tap
import com.lorvilia.mobikul.AppDriver.tapIn
import com.lorvilia.mobikul.AppDriver.texts
import com.lorvilia.mobikul.activities.CompareProductsActivity
import com.lorvilia.mobikul.activities.DeliveryChatActivity
import com.lorvilia.mobikul.activities.HomeActivity
import com.lorvilia.mobikul.activities.MyOrdersActivity
import com.lorvilia.mobikul.activities.MyWishListActivity
import com.lorvilia.mobikul.activities.OrderDetailsActivity
import com.lorvilia.mobikul.activities.OrdersAndReturnsActivity
import com.lorvilia.mobikul.activities.ProductDetailsActivity
import com.lorvilia.mobikul.activities.WishListSharingActivity
import com.lorvilia.mobikul.fragments.DeliveryTrackingFragment
import com.lorvilia.mobikul.fragments.FullImageDialog
import com.lorvilia.mobikul.fragments.InvoiceFragment
import com.lorvilia.mobikul.fragments.InvoicesFragment
import com.lorvilia.mobikul.fragments.OrderItemsBottomSheet
import com.lorvilia.mobikul.fragments.ProductImageDialog
import com.lorvilia.mobikul.fragments.ShipmentDetailsDialogFragment
import com.lorvilia.mobikul.fragments.ShipmentsFragment
import com.lorvilia.mobikul.fragments.TrackingDialogFragment
import com.lorvilia.mobikul.helpers.SessionHelper
import com.lorvilia.mobikul.stubserver.Review
import com.lorvilia.mobikul.stubserver.ShopServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Orders and wishlist jobs, each driven from the app's start against the shop-server stand-in. */
@RunWith(RobolectricTestRunner::class)
class OrdersWishlistTest {
    /**
     * Reassigned by start() before every test; tests read it and change its shop data to prepare
     * or verify a case.
     */
    private lateinit var server: ShopServer
    /**
     * Read anew on each access from Robolectric's application, so it needs no setup.
     */
    private val context: Context get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        server = AppDriver.startServer()
    }

    @After
    fun stop() = AppDriver.stopServer(server)

    /** The fragments [activity] shows a [type] on. */
    private fun childrenOf(activity: FragmentActivity, type: Class<out Fragment>) = activity.supportFragmentManager.findFragmentByTag(type.simpleName)!!.childFragmentManager

    /** Home's drawer, opened from the toolbar, then the account menu item [item]. */
    private fun account(home: HomeActivity, item: String): Activity {
        drawer(home, open = true)
        tap(screen(home), item)
        // follow returns whatever activity the tap started from home; callers cast it to the type
        // they expect.
        return AppDriver.follow(home)
    }

    /** One of Ann's orders, from My orders. */
    private fun order(incrementId: String = "000000001"): OrderDetailsActivity {
        // Builds a fresh signed-in home on every call, so each order() starts from the app's
        // start.
        val orders = account(home(signedIn = true), "My orders")
        // tapIn picks the "View order" button inside the row that holds the order number, since
        // every row has the same button label.
        tapIn(screen(orders), "#$incrementId", "View order")
        return AppDriver.follow(orders) as OrderDetailsActivity
    }

    @Test
    fun myOrdersListsTheCustomersOrders() {
        val orders = account(home(signedIn = true), "My orders")
        awaitShown(orders, "#000000003", "$364.00", "#000000001", "Complete", "$129.70")
        // Order #000000002 is the one looked up as a guest in lookUpGuestOrder, so its absence
        // shows that the list holds only the signed-in customer's orders.
        assertFalse(AppDriver.visibleTexts(orders).contains("#000000002"))
    }

    @Test
    fun orderDetailsShowsItemsInvoicesShipmentsAndRefunds() {
        val details = order()
        awaitShown(details, "Order #000000001", "Oak Plank Flooring", "Ordered: 2, Shipped: 2, Canceled: 0, Refunded: 0", "Floor Fitting Guide (PDF)", "Ordered: 1, Shipped: 0, Canceled: 0, Refunded: 1", "Grand Total", "$129.70")
        tap(screen(details), "Invoices")
        awaitShown(details, "#000000001", "Details")
        // The item name disappearing shows that the Invoices section replaced the items view
        // rather than adding to it.
        assertFalse(AppDriver.visibleTexts(details).contains("Oak Plank Flooring"))
        // The other sections are reached through the "Sections" options menu, which is reopened
        // before each switch.
        menu(details, "Sections")
        tap(screen(details), "Refunds")
        awaitShown(details, "#000000001", "Refunds", "Floor Fitting Guide (PDF)", "Refunded", "$9.90")
        menu(details, "Sections")
        tap(screen(details), "Order shipment")
        awaitShown(details, "#000000001", "Track order")
    }

    @Test
    fun invoiceSheetShowsTheInvoiceAndDownloadsItOnceStorageIsAllowed() {
        val details = order()
        tap(screen(details), "Invoices")
        tapIn(screen(details), "#000000001", "Details")
        val invoice = sheet(childrenOf(details, InvoicesFragment::class.java), InvoiceFragment::class.java)
        awaitShown(invoice.view!!, "Oak Plank Flooring", "Grand Total")
        // Row 0 of the items list must start with the item name, which checks the order of the
        // bound rows and not just that the text appears somewhere.
        assertEquals("Oak Plank Flooring", texts(row(invoice.mContentViewBinding.itemsList, 0)).first())
        tap(invoice.view!!, "Download invoice")
        // Without storage permission, the first tap only requests it, with request code 1003, and
        // writes no file.
        assertEquals(1003, shadowOf(details).lastRequestedPermission.requestCode)
        shadowOf(details.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        tap(invoice.view!!, "Download invoice")
        // The file is expected in the public Downloads folder, named from the invoice number:
        // invoice_000000001.txt.
        val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "invoice_000000001.txt")
        assertTrue(file.readText().contains("Oak Plank Flooring"))
    }

    @Test
    fun anOrderedItemLeadsToItsProduct() {
        val details = order()
        // Waits until the order is bound to the layout before opening the "Review items" menu.
        await("the order") { details.mContentViewBinding.item != null }
        menu(details, "Review items")
        val items = sheet(details.supportFragmentManager, OrderItemsBottomSheet::class.java)
        tap(items.view!!, "Floor Fitting Guide (PDF)")
        val image = sheet(details.supportFragmentManager, ProductImageDialog::class.java)
        // Picking an item must close the items sheet, so no fragment with its tag remains.
        assertTrue(details.supportFragmentManager.findFragmentByTag(OrderItemsBottomSheet::class.java.simpleName) == null)
        image.contentViewBinding.imageView.performClick()
        val product = shadowOf(details).nextStartedActivity
        // Comparing pairs checks the started class and the productId extra in one assertion; the
        // guide is product 17.
        assertEquals(ProductDetailsActivity::class.java.name to "17", product.component!!.className to product.getStringExtra("productId"))
    }

    @Test
    fun shipmentDetailsAndTracking() {
        val details = order()
        tap(screen(details), "Order shipment")
        tapIn(screen(details), "#000000001", "Details")
        val shipment = sheet(childrenOf(details, ShipmentsFragment::class.java), ShipmentDetailsDialogFragment::class.java)
        awaitShown(shipment.view!!, "Oak Plank Flooring")
        // Dismissed so that the next tapIn reaches the shipments list beneath the sheet.
        shipment.dismiss()
        tapIn(screen(details), "#000000001", "Track order")
        val tracking = sheet(childrenOf(details, ShipmentsFragment::class.java), TrackingDialogFragment::class.java)
        awaitShown(tracking.view!!, "DHL", "JD0140000123")
    }

    @Test
    fun deliveryPersonIsTrackedAndChattedWith() {
        // Order 000000003 is the one with delivery-person data: OTP, name, phone and vehicle.
        val details = order("000000003")
        awaitShown(details, "OTP: 4711", "Sam Rider", "07700 900123", "YK21 LMN")
        tap(screen(details), "Track order")
        val tracking = sheet(details.supportFragmentManager, DeliveryTrackingFragment::class.java)
        awaitShown(tracking.view!!, "1.0 km away")
        // Back closes the tracking sheet, so the Chat button on the details screen can be tapped.
        details.onBackPressed()
        tap(screen(details), "Chat")
        val chat = AppDriver.follow(details) as DeliveryChatActivity
        awaitShown(chat, "Hello Ann, I am bringing your floor sander today.")
        chat.mContentViewBinding.messageEt.setText("Please ring twice.")
        tap(screen(chat), "Send")
        // The message field clearing is the sign that sending finished; the last entry under key
        // "1" of the server's chats must then be the sent text.
        assertTrue(AppDriver.waitUntil { chat.mContentViewBinding.messageEt.text.isEmpty() })
        awaitShown(chat, "Please ring twice.")
        assertEquals("Please ring twice.", server.shop.chats["1"]!!.last().message)
    }

    /** Drawer "Orders and returns" as a guest, with the form filled in and sent. */
    private fun lookUpGuestOrder(email: String): OrdersAndReturnsActivity {
        val home = home()
        drawer(home, open = true)
        tap(screen(home), "Orders and returns")
        val lookup = AppDriver.follow(home) as OrdersAndReturnsActivity
        val form = lookup.mContentViewBinding
        form.orderId.setText("000000002")
        form.lastName.setText("Stone")
        form.email.setText(email)
        tap(screen(lookup), "Continue")
        return lookup
    }

    @Test
    fun guestLooksUpAnOrderByEmail() {
        val lookup = lookUpGuestOrder("bob@example.com")
        val details = AppDriver.follow(lookup)
        awaitShown(details, "Hardwax Oil 1 l", "Ordered: 3, Shipped: 0, Canceled: 0, Refunded: 0", "Bob Stone 9 Mill Lane York YO1 7HH GB 01904 000000")
        // Opening the guest's order details finishes the lookup form.
        assertTrue(lookup.isFinishing)
    }

    @Test
    fun guestLookupWithAWrongEmailShowsTheServersError() {
        val lookup = lookUpGuestOrder("ann@example.com")
        AppDriver.waitUntil { ShadowAlertDialog.getLatestAlertDialog() != null }
        assertEquals("You entered incorrect data. Please try again.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
        // A rejected lookup keeps the form open so the data can be corrected.
        assertFalse(lookup.isFinishing)
    }

    private fun wishlist(): MyWishListActivity = account(home(signedIn = true), "My wishlist") as MyWishListActivity

    /**
     * Read from the server's customers on each call, so it reflects changes the app has made;
     * first throws if no customer has id 1.
     */
    private fun ann() = server.shop.customers.first { it.id == 1 }

    @Test
    fun wishlistItemMovesToTheCartWithTheQuantityPicked() {
        val wishlist = wishlist()
        // "2" is the quantity shown in the row; tapping it opens a popup window, where "1" is then
        // picked.
        tapIn(screen(wishlist), "Hardwax Oil 1 l", "2")
        tap(shadowOf(wishlist.application).latestPopupWindow.contentView, "1")
        assertTrue(AppDriver.waitUntil { ann().wishlist.first { it.productId == "16" }.qty == 1 })
        tapIn(screen(wishlist), "Hardwax Oil 1 l", "Move to cart")
        assertTrue(AppDriver.waitUntil { !AppDriver.visibleTexts(wishlist).contains("Hardwax Oil 1 l") })
        // The cart gets the quantity picked (1), not the earlier 2, and the item leaves the
        // wishlist.
        assertEquals(1, ann().cart.first { it.productId == "16" }.qty)
        assertTrue(ann().wishlist.none { it.productId == "16" })
    }

    @Test
    fun wishlistItemIsRemovedOnceConfirmed() {
        val wishlist = wishlist()
        tapIn(screen(wishlist), "Maple Parquet Tiles", "Remove item")
        // The removal happens only after the confirmation dialog is accepted.
        confirm()
        assertTrue(AppDriver.waitUntil { !AppDriver.visibleTexts(wishlist).contains("Maple Parquet Tiles") })
        assertTrue(ann().wishlist.none { it.productId == "13" })
    }

    @Test
    fun movingAllToTheCartLeavesWhatIsOutOfStock() {
        val wishlist = wishlist()
        tap(screen(wishlist), "Move all to cart")
        awaitShown(wishlist, "Maple Parquet Tiles")
        assertTrue(AppDriver.waitUntil { !AppDriver.visibleTexts(wishlist).contains("Hardwax Oil 1 l") })
        // Maple Parquet Tiles (product 13) is out of stock, so it alone stays in the wishlist and
        // the toast names it.
        assertEquals(listOf("13"), ann().wishlist.map { it.productId })
        assertEquals("Maple Parquet Tiles could not be moved to your cart.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun wishlistIsClearedOnceConfirmed() {
        val wishlist = wishlist()
        tap(screen(wishlist), "Clear wish list")
        confirm()
        // Both the server's wishlist and the screen must be empty of the item before the wait
        // succeeds.
        assertTrue(AppDriver.waitUntil { ann().wishlist.isEmpty() && !AppDriver.visibleTexts(wishlist).contains("Hardwax Oil 1 l") })
    }

    @Test
    fun wishlistOptionsSheetShowsTheChosenOptions() {
        val wishlist = wishlist()
        tapIn(screen(wishlist), "Floor Sander", "Options")
        awaitShown(latestDialog(), "Plug", "EU")
    }

    @Test
    fun wishlistCommentIsKeptForTheItem() {
        val wishlist = wishlist()
        tapIn(screen(wishlist), "Hardwax Oil 1 l", "Comment")
        var sheet = latestDialog()
        idle()
        editTexts(sheet)[0].setText("For the hall floor")
        tap(sheet, "Save")
        // Saving closes the comment sheet before the server is checked.
        assertTrue(AppDriver.waitUntil { !ShadowDialog.getLatestDialog().isShowing })
        assertTrue(AppDriver.waitUntil { ann().wishlist.first { it.productId == "16" }.description == "For the hall floor" })
        // the wishlist opened again shows the comment the server keeps
        val again = AppDriver.launch(MyWishListActivity::class.java)
        tapIn(screen(again), "Hardwax Oil 1 l", "Comment")
        sheet = latestDialog()
        val field = editTexts(sheet)[0]
        // The field text is passed as the failure message to show what was shown instead.
        assertTrue(field.text.toString(), AppDriver.waitUntil { field.text.toString() == "For the hall floor" })
    }

    @Test
    fun wishlistIsSharedByEmail() {
        val wishlist = wishlist()
        menu(wishlist, "Share wish list")
        val sharing = AppDriver.follow(wishlist) as WishListSharingActivity
        val form = sharing.mContentViewBinding.root
        // Two addresses in one comma-separated field; the server is expected to store them as a
        // two-element list.
        editTexts(form)[0].setText("cleo@example.com, dan@example.com")
        editTexts(form)[1].setText("Ideas for the new floor")
        tap(form, "Share wish list")
        assertTrue(AppDriver.waitUntil { sharing.isFinishing })
        // single() also fails if the share was sent more than once.
        val share = server.shop.wishlistShares.single()
        assertEquals(listOf("cleo@example.com", "dan@example.com"), share.emails)
        assertEquals("Ideas for the new floor", share.message)
    }

    @Test
    fun downloadableProductIsDownloadedOnceStorageIsAllowed() {
        val downloads = account(home(signedIn = true), "My downloads")
        awaitShown(downloads, "Floor Fitting Guide (PDF) - Fitting guide", "Available")
        tapIn(screen(downloads), "Floor Fitting Guide (PDF) - Fitting guide", "Download")
        // The first tap requests permission with request code 1003; here WRITE_EXTERNAL_STORAGE
        // alone is granted, which is enough for the second tap to queue a download.
        assertEquals(1003, shadowOf(downloads).lastRequestedPermission.requestCode)
        shadowOf(downloads.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        tapIn(screen(downloads), "Floor Fitting Guide (PDF) - Fitting guide", "Download")
        val manager = shadowOf(downloads.getSystemService(DownloadManager::class.java))
        assertTrue(AppDriver.waitUntil { manager.requestCount == 1 })
        // The id of the queued request is not known, so ids 0 to 9 are scanned for the first one
        // stored; its URI must point at the server's guide image.
        assertEquals("${server.baseUrl}images/floor-fitting-guide.png", shadowOf((0L..9L).firstNotNullOf { manager.getRequest(it) }).uri.toString())
    }

    @Test
    fun myReviewOpensItsDetails() {
        server.shop.reviews.add(Review().apply {
            // Ratings 5, 3 and 5 average 13 / 3 = 4.33, which shows as "4.3 stars"; keys "1" and
            // "2" appear as Quality 5.0 and Price 3.0.
            productId = "12"; customerId = 1; nickname = "Ann"; title = "Rich colour"; detail = "Laid it in the study."; ratings = mapOf("1" to 5, "2" to 3, "3" to 5)
        })
        val reviews = account(home(signedIn = true), "My reviews")
        tap(screen(reviews), "4.3 stars")
        awaitShown(AppDriver.follow(reviews), "Walnut Plank Flooring", "4.3 stars", "Rich colour", "Laid it in the study.", "Quality", "5.0 stars", "Price", "3.0 stars")
    }

    @Test
    fun deliveryPersonPhotoOpensFullSize() {
        val details = order("000000003")
        tap(screen(details), "Delivery person")
        val image = sheet(details.supportFragmentManager, FullImageDialog::class.java)
        // The dialog gets the photo URL through its arguments under "imageUrl", built from the
        // server's base URL.
        assertEquals("${server.baseUrl}images/sam.png", image.arguments!!.getString("imageUrl"))
        assertTrue(image.dialog!!.isShowing)
    }

    @Test
    fun compareListShowsProductsSideBySideAndDropsOneOnceConfirmed() {
        // Compare lists are keyed by customer token; linkedSetOf keeps 11 before 12, the order in
        // which the columns are expected.
        server.shop.compareLists["token-ann"] = linkedSetOf("11", "12")
        val home = home(signedIn = true)
        drawer(home, open = true)
        tap(screen(home), "Compare products")
        val compare = AppDriver.follow(home)
        awaitShown(compare, "Oak Plank Flooring", "Walnut Plank Flooring", "SKU", "OAK-PLANK", "WALNUT-PLANK", "Availability")
        tapIn(screen(compare), "Oak Plank Flooring", "Remove item")
        confirm()
        assertTrue(AppDriver.waitUntil { !AppDriver.visibleTexts(compare).contains("Oak Plank Flooring") })
        // One product remains in the list once the removal is confirmed.
        assertEquals(1, (compare as CompareProductsActivity).mContentViewBinding.productsRv.childCount)
        assertEquals(setOf("12"), server.shop.compareLists["token-ann"])
        tap(screen(compare), "Add to cart")
        assertTrue(AppDriver.waitUntil { ann().cart.any { it.productId == "12" } })
    }

    @Test
    fun reorderPutsTheOrderedItemsInTheCart() {
        val orders = account(home(signedIn = true), "My orders")
        tapIn(screen(orders), "#000000001", "Reorder")
        assertTrue(AppDriver.waitUntil { ShadowToast.getTextOfLatestToast() == "You added the items of order #000000001 to your shopping cart." })
        // Reordering copies the ordered quantities: 2 of product 11 (Oak Plank Flooring) and 1 of
        // product 17, as on the order details.
        assertEquals(2, ann().cart.first { it.productId == "11" }.qty)
        assertEquals(1, ann().cart.first { it.productId == "17" }.qty)
    }

    @Test
    fun anExpiredSessionGetsTheServersMessage() {
        val home = home(signedIn = true)
        // The token is swapped after signing in, so the next orders request carries the expired
        // token.
        SessionHelper.setCustomerToken(context, "token-expired")
        val orders = account(home, "My orders")
        AppDriver.waitUntil { ShadowAlertDialog.getLatestAlertDialog() != null }
        assertEquals("Please sign in again.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
        assertFalse(AppDriver.visibleTexts(orders).contains("#000000001"))
    }

    @Test
    fun offlineTheOrderLastFetchedIsShown() {
        val details = order()
        awaitShown(details, "Oak Plank Flooring")
        // Clearing the active network and stopping the server leaves only data stored earlier to
        // show the order; the relaunch reuses a copy of the original intent so the same order is
        // requested.
        shadowOf(details.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        server.stop()
        val again = AppDriver.launch(OrderDetailsActivity::class.java, Intent(details.intent))
        awaitShown(again, "Oak Plank Flooring", "Grand Total")
    }

    @Test
    fun sharingRefusesAnInvalidAddress() {
        val wishlist = wishlist()
        menu(wishlist, "Share wish list")
        val sharing = AppDriver.follow(wishlist) as WishListSharingActivity
        editTexts(sharing.mContentViewBinding.root)[0].setText("cleo@")
        tap(sharing.mContentViewBinding.root, "Share wish list")
        // The error is read from the TextInputLayout with id email, not from its edit text.
        assertEquals("Enter a valid Email", sharing.findViewById<TextInputLayout>(R.id.email).error.toString())
        assertFalse(sharing.isFinishing)
        // Nothing may reach the server when the address is refused.
        assertTrue(server.shop.wishlistShares.isEmpty())
    }

    @Test
    fun dashboardRecentOrdersLeadToMyOrders() {
        val dashboard = account(home(signedIn = true), "Dashboard")
        // Tapping "My orders" on the dashboard shows the recent orders; "View all" then opens the
        // full list.
        tap(screen(dashboard), "My orders")
        awaitShown(dashboard, "#000000003", "#000000001")
        tap(screen(dashboard), "View all")
        assertTrue(AppDriver.follow(dashboard) is MyOrdersActivity)
    }
}
