package com.lorvilia.mobikul.jobs

import android.Manifest
import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.android.internal.view.menu.MenuBuilder
import com.google.android.material.textfield.TextInputLayout
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.AppDriver
import com.lorvilia.mobikul.activities.DeliveryChatActivity
import com.lorvilia.mobikul.activities.HomeActivity
import com.lorvilia.mobikul.activities.MyOrdersActivity
import com.lorvilia.mobikul.activities.MyWishListActivity
import com.lorvilia.mobikul.activities.OrderDetailsActivity
import com.lorvilia.mobikul.activities.OrdersAndReturnsActivity
import com.lorvilia.mobikul.activities.SplashScreenActivity
import com.lorvilia.mobikul.activities.WishListSharingActivity
import com.lorvilia.mobikul.fragments.DeliveryTrackingFragment
import com.lorvilia.mobikul.fragments.FullImageDialog
import com.lorvilia.mobikul.fragments.InvoiceFragment
import com.lorvilia.mobikul.fragments.InvoicesFragment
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
    private lateinit var server: ShopServer
    private val context: Context get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        server = AppDriver.startServer()
    }

    @After
    fun stop() = AppDriver.stopServer(server)

    /** Launcher to home, with Ann's session as the login leaves it. */
    private fun home(signedIn: Boolean = true): HomeActivity {
        if (signedIn) {
            SessionHelper.setCustomerId(context, 1)
            SessionHelper.setCustomerToken(context, "token-ann")
            SessionHelper.setCustomerName(context, "Ann Lee")
            SessionHelper.setCustomerEmail(context, "ann@example.com")
        }
        return AppDriver.follow(AppDriver.launch(SplashScreenActivity::class.java)) as HomeActivity
    }

    private fun findText(root: View, text: String): View? {
        if (root.visibility != View.VISIBLE) return null
        if (root is TextView && root.text.toString().trim() == text || root.contentDescription?.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) findText(root.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun editTexts(root: View): List<EditText> =
        if (root is EditText) listOf(root) else if (root is ViewGroup) (0 until root.childCount).flatMap { editTexts(root.getChildAt(it)) } else emptyList()

    /** Clicks the clickable view that shows [text], as a finger on it would. */
    private fun click(activity: Activity, text: String, root: View = activity.window.decorView) {
        check(AppDriver.waitUntil { findText(root, text) != null }) { "no \"$text\" in ${AppDriver.visibleTexts(activity)}" }
        var view: View? = findText(root, text)
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        checkNotNull(view) { "\"$text\" is not clickable" }.performClick()
    }

    /** Clicks [button] in the row (or card) that shows [anchor]. */
    private fun clickIn(activity: Activity, anchor: String, button: String) {
        check(AppDriver.waitUntil { findText(activity.window.decorView, anchor) != null }) { "no \"$anchor\" in ${AppDriver.visibleTexts(activity)}" }
        var row = findText(activity.window.decorView, anchor)!!.parent as View
        while (findText(row, button) == null) row = row.parent as View
        click(activity, button, row)
    }

    /** Picks the options-menu item titled [title], as the window's menu does on a tap. */
    private fun menu(activity: Activity, title: String) {
        val menu = MenuBuilder(activity)
        activity.onCreateOptionsMenu(menu)
        activity.onPrepareOptionsMenu(menu)
        val item = (0 until menu.size()).map { menu.getItem(it) }.first { it.title.toString() == title }
        if (!menu.performItemAction(item, 0)) activity.onOptionsItemSelected(item)
    }

    private fun shows(activity: Activity, vararg texts: String) = shows(activity.window.decorView, *texts)

    private fun shows(root: View, vararg texts: String) {
        val shown = AppDriver.waitUntil { texts(root).containsAll(texts.toList()) }
        assertTrue("${texts.filter { it !in texts(root) }} not in ${texts(root)}", shown)
    }

    /** The texts shown in [root], in layout order. */
    private fun texts(root: View): List<String> {
        val texts = ArrayList<String>()
        fun walk(view: View) {
            if (view.visibility != View.VISIBLE) return
            if (view is TextView && view.text.isNotBlank()) texts.add(view.text.toString().trim())
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(root)
        return texts
    }

    /** The sheet or dialog of [type], shown on [fm] under its class name, once its content is in. */
    private fun <T : Fragment> sheet(fm: FragmentManager, type: Class<T>): T {
        check(AppDriver.waitUntil { fm.findFragmentByTag(type.simpleName)?.view != null }) { "no ${type.simpleName}" }
        return type.cast(fm.findFragmentByTag(type.simpleName))!!
    }

    /** The fragments [activity] shows a [type] on. */
    private fun childrenOf(activity: FragmentActivity, type: Class<out Fragment>) = activity.supportFragmentManager.findFragmentByTag(type.simpleName)!!.childFragmentManager

    /** Home's drawer, opened from the toolbar, then the account menu item [item]. */
    private fun account(home: HomeActivity, item: String): Activity {
        shadowOf(home).clickMenuItem(android.R.id.home)
        click(home, item)
        return AppDriver.follow(home)
    }

    /** One of Ann's orders, from My orders. */
    private fun order(incrementId: String = "000000001"): OrderDetailsActivity {
        val orders = account(home(), "My orders")
        clickIn(orders, "#$incrementId", "View order")
        return AppDriver.follow(orders) as OrderDetailsActivity
    }

    @Test
    fun myOrdersListsTheCustomersOrders() {
        val orders = account(home(), "My orders")
        shows(orders, "#000000003", "$364.00", "#000000001", "Complete", "$129.70")
        assertFalse(AppDriver.visibleTexts(orders).contains("#000000002"))
    }

    @Test
    fun orderDetailsShowsItemsInvoicesShipmentsAndRefunds() {
        val details = order()
        shows(details, "Oak Plank Flooring", "Ordered: 2, Shipped: 2, Canceled: 0, Refunded: 0", "Floor Fitting Guide (PDF)", "Ordered: 1, Shipped: 0, Canceled: 0, Refunded: 1", "Grand Total", "129.70")
        click(details, "Invoices")
        shows(details, "#000000001", "Details")
        assertFalse(AppDriver.visibleTexts(details).contains("Oak Plank Flooring"))
        menu(details, "Sections")
        click(details, "Refunds")
        shows(details, "#000000001", "Refunds")
        menu(details, "Sections")
        click(details, "Order shipment")
        shows(details, "#000000001", "Track order")
    }

    @Test
    fun invoiceSheetShowsTheInvoiceAndDownloadsItOnceStorageIsAllowed() {
        val details = order()
        click(details, "Invoices")
        clickIn(details, "#000000001", "Details")
        val invoice = sheet(childrenOf(details, InvoicesFragment::class.java), InvoiceFragment::class.java)
        shows(invoice.view!!, "Oak Plank Flooring", "Grand Total")
        click(details, "Download invoice", invoice.view!!)
        assertEquals(1003, shadowOf(details).lastRequestedPermission.requestCode)
        shadowOf(details.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        click(details, "Download invoice", invoice.view!!)
        val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "invoice_000000001.txt")
        assertTrue(file.readText().contains("Oak Plank Flooring"))
    }

    @Test
    fun shipmentDetailsAndTracking() {
        val details = order()
        click(details, "Order shipment")
        clickIn(details, "#000000001", "Details")
        val shipment = sheet(childrenOf(details, ShipmentsFragment::class.java), ShipmentDetailsDialogFragment::class.java)
        shows(shipment.view!!, "Oak Plank Flooring")
        shipment.dismiss()
        clickIn(details, "#000000001", "Track order")
        val tracking = sheet(childrenOf(details, ShipmentsFragment::class.java), TrackingDialogFragment::class.java)
        shows(tracking.view!!, "DHL", "JD0140000123")
    }

    @Test
    fun deliveryPersonIsTrackedAndChattedWith() {
        val details = order("000000003")
        shows(details, "OTP: 4711", "Sam Rider", "07700 900123", "YK21 LMN")
        click(details, "Track order")
        val tracking = sheet(details.supportFragmentManager, DeliveryTrackingFragment::class.java)
        shows(tracking.view!!, "1.0 km away")
        details.onBackPressed()
        click(details, "Chat")
        val chat = AppDriver.follow(details) as DeliveryChatActivity
        shows(chat, "Hello Ann, I am bringing your floor sander today.")
        chat.mContentViewBinding.messageEt.setText("Please ring twice.")
        click(chat, "Send")
        assertTrue(AppDriver.waitUntil { chat.mContentViewBinding.messageEt.text.isEmpty() })
        shows(chat, "Please ring twice.")
        assertEquals("Please ring twice.", server.shop.chats["1"]!!.last().message)
    }

    /** Drawer "Orders and returns" as a guest, with the form filled in and sent. */
    private fun lookUpGuestOrder(email: String): OrdersAndReturnsActivity {
        val home = home(signedIn = false)
        shadowOf(home).clickMenuItem(android.R.id.home)
        click(home, "Orders and returns")
        val lookup = AppDriver.follow(home) as OrdersAndReturnsActivity
        val form = lookup.mContentViewBinding
        form.orderId.setText("000000002")
        form.lastName.setText("Stone")
        form.email.setText(email)
        click(lookup, "Continue")
        return lookup
    }

    @Test
    fun guestLooksUpAnOrderByEmail() {
        val lookup = lookUpGuestOrder("bob@example.com")
        val details = AppDriver.follow(lookup)
        shows(details, "Hardwax Oil 1 l", "Ordered: 3, Shipped: 0, Canceled: 0, Refunded: 0", "Bob Stone 9 Mill Lane York YO1 7HH GB 01904 000000")
        assertTrue(lookup.isFinishing)
    }

    @Test
    fun guestLookupWithAWrongEmailShowsTheServersError() {
        val lookup = lookUpGuestOrder("ann@example.com")
        AppDriver.waitUntil { ShadowAlertDialog.getLatestAlertDialog() != null }
        assertEquals("You entered incorrect data. Please try again.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
        assertFalse(lookup.isFinishing)
    }

    private fun wishlist(): MyWishListActivity = account(home(), "My wishlist") as MyWishListActivity

    private fun ann() = server.shop.customers.first { it.id == 1 }

    /** Taps the positive button of the alert dialog shown last. */
    private fun confirm() {
        check(AppDriver.waitUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }) { "no dialog" }
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun wishlistItemMovesToTheCartWithTheQuantityPicked() {
        val wishlist = wishlist()
        clickIn(wishlist, "Hardwax Oil 1 l", "2")
        click(wishlist, "1", shadowOf(wishlist.application).latestPopupWindow.contentView)
        assertTrue(AppDriver.waitUntil { ann().wishlist.first { it.productId == "16" }.qty == 1 })
        clickIn(wishlist, "Hardwax Oil 1 l", "Move to cart")
        assertTrue(AppDriver.waitUntil { !AppDriver.visibleTexts(wishlist).contains("Hardwax Oil 1 l") })
        assertEquals(1, ann().cart.first { it.productId == "16" }.qty)
        assertTrue(ann().wishlist.none { it.productId == "16" })
    }

    @Test
    fun wishlistItemIsRemovedOnceConfirmed() {
        val wishlist = wishlist()
        clickIn(wishlist, "Maple Parquet Tiles", "Remove item")
        confirm()
        assertTrue(AppDriver.waitUntil { !AppDriver.visibleTexts(wishlist).contains("Maple Parquet Tiles") })
        assertTrue(ann().wishlist.none { it.productId == "13" })
    }

    @Test
    fun movingAllToTheCartLeavesWhatIsOutOfStock() {
        val wishlist = wishlist()
        click(wishlist, "Move all to cart")
        shows(wishlist, "Maple Parquet Tiles")
        assertTrue(AppDriver.waitUntil { !AppDriver.visibleTexts(wishlist).contains("Hardwax Oil 1 l") })
        assertEquals(listOf("13"), ann().wishlist.map { it.productId })
        assertEquals("Maple Parquet Tiles could not be moved to your cart.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun wishlistIsClearedOnceConfirmed() {
        val wishlist = wishlist()
        click(wishlist, "Clear wish list")
        confirm()
        assertTrue(AppDriver.waitUntil { ann().wishlist.isEmpty() && !AppDriver.visibleTexts(wishlist).contains("Hardwax Oil 1 l") })
    }

    @Test
    fun wishlistOptionsSheetShowsTheChosenOptions() {
        val wishlist = wishlist()
        clickIn(wishlist, "Floor Sander", "Options")
        shows(ShadowDialog.getLatestDialog().window!!.decorView, "Plug", "EU")
    }

    @Test
    fun wishlistCommentIsKeptForTheItem() {
        val wishlist = wishlist()
        clickIn(wishlist, "Hardwax Oil 1 l", "Comment")
        var sheet = ShadowDialog.getLatestDialog().window!!.decorView
        shadowOf(Looper.getMainLooper()).idle()
        editTexts(sheet)[0].setText("For the hall floor")
        click(wishlist, "Save", sheet)
        assertTrue(AppDriver.waitUntil { !ShadowDialog.getLatestDialog().isShowing })
        assertTrue(AppDriver.waitUntil { ann().wishlist.first { it.productId == "16" }.description == "For the hall floor" })
        // the wishlist opened again shows the comment the server keeps
        val again = AppDriver.launch(MyWishListActivity::class.java)
        clickIn(again, "Hardwax Oil 1 l", "Comment")
        sheet = ShadowDialog.getLatestDialog().window!!.decorView
        val field = editTexts(sheet)[0]
        assertTrue(field.text.toString(), AppDriver.waitUntil { field.text.toString() == "For the hall floor" })
    }

    @Test
    fun wishlistIsSharedByEmail() {
        val wishlist = wishlist()
        menu(wishlist, "Share wish list")
        val sharing = AppDriver.follow(wishlist) as WishListSharingActivity
        val form = sharing.mContentViewBinding.root
        editTexts(form)[0].setText("cleo@example.com")
        editTexts(form)[1].setText("Ideas for the new floor")
        click(sharing, "Share wish list", form)
        assertTrue(AppDriver.waitUntil { sharing.isFinishing })
        val share = server.shop.wishlistShares.single()
        assertEquals(listOf("cleo@example.com"), share.emails)
        assertEquals("Ideas for the new floor", share.message)
    }

    @Test
    fun downloadableProductIsDownloadedOnceStorageIsAllowed() {
        val downloads = account(home(), "My downloads")
        shows(downloads, "Floor Fitting Guide (PDF) - Fitting guide", "Available")
        clickIn(downloads, "Floor Fitting Guide (PDF) - Fitting guide", "Download")
        assertEquals(1003, shadowOf(downloads).lastRequestedPermission.requestCode)
        shadowOf(downloads.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        clickIn(downloads, "Floor Fitting Guide (PDF) - Fitting guide", "Download")
        val manager = shadowOf(downloads.getSystemService(DownloadManager::class.java))
        assertTrue(AppDriver.waitUntil { manager.requestCount == 1 })
        assertEquals("${server.baseUrl}images/floor-fitting-guide.png", shadowOf((0L..9L).firstNotNullOf { manager.getRequest(it) }).uri.toString())
    }

    @Test
    fun myReviewOpensItsDetails() {
        server.shop.reviews.add(Review().apply {
            productId = "12"; customerId = 1; nickname = "Ann"; title = "Rich colour"; detail = "Laid it in the study."; ratings = mapOf("1" to 5, "2" to 3)
        })
        val reviews = account(home(), "My reviews")
        click(reviews, "4.0 stars")
        shows(AppDriver.follow(reviews), "Walnut Plank Flooring", "Rich colour", "Laid it in the study.", "Quality", "5.0 stars", "Price", "3.0 stars")
    }

    @Test
    fun deliveryPersonPhotoOpensFullSize() {
        val details = order("000000003")
        click(details, "Delivery person")
        val image = sheet(details.supportFragmentManager, FullImageDialog::class.java)
        assertEquals("${server.baseUrl}images/sam.png", image.arguments!!.getString("imageUrl"))
        assertTrue(image.dialog!!.isShowing)
    }

    @Test
    fun compareListShowsProductsSideBySideAndDropsOneOnceConfirmed() {
        server.shop.compareLists["token-ann"] = linkedSetOf("11", "12")
        val home = home()
        shadowOf(home).clickMenuItem(android.R.id.home)
        click(home, "Compare products")
        val compare = AppDriver.follow(home)
        shows(compare, "Oak Plank Flooring", "Walnut Plank Flooring", "SKU", "OAK-PLANK", "WALNUT-PLANK", "Availability")
        clickIn(compare, "Oak Plank Flooring", "Remove item")
        confirm()
        assertTrue(AppDriver.waitUntil { !AppDriver.visibleTexts(compare).contains("Oak Plank Flooring") })
        assertEquals(setOf("12"), server.shop.compareLists["token-ann"])
        click(compare, "Add to cart")
        assertTrue(AppDriver.waitUntil { ann().cart.any { it.productId == "12" } })
    }

    @Test
    fun reorderPutsTheOrderedItemsInTheCart() {
        val orders = account(home(), "My orders")
        clickIn(orders, "#000000001", "Reorder")
        assertTrue(AppDriver.waitUntil { ShadowToast.getTextOfLatestToast() == "You added the items of order #000000001 to your shopping cart." })
        assertEquals(2, ann().cart.first { it.productId == "11" }.qty)
        assertEquals(1, ann().cart.first { it.productId == "17" }.qty)
    }

    @Test
    fun anExpiredSessionGetsTheServersMessage() {
        val home = home()
        SessionHelper.setCustomerToken(context, "token-expired")
        val orders = account(home, "My orders")
        AppDriver.waitUntil { ShadowAlertDialog.getLatestAlertDialog() != null }
        assertEquals("Please sign in again.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
        assertFalse(AppDriver.visibleTexts(orders).contains("#000000001"))
    }

    @Test
    fun offlineTheOrderLastFetchedIsShown() {
        val details = order()
        shows(details, "Oak Plank Flooring")
        shadowOf(details.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        server.stop()
        val again = AppDriver.launch(OrderDetailsActivity::class.java, Intent(details.intent))
        shows(again, "Oak Plank Flooring", "Grand Total")
    }

    @Test
    fun sharingRefusesAnInvalidAddress() {
        val wishlist = wishlist()
        menu(wishlist, "Share wish list")
        val sharing = AppDriver.follow(wishlist) as WishListSharingActivity
        editTexts(sharing.mContentViewBinding.root)[0].setText("cleo@")
        click(sharing, "Share wish list", sharing.mContentViewBinding.root)
        assertEquals("Enter a valid Email", sharing.findViewById<TextInputLayout>(R.id.email).error.toString())
        assertFalse(sharing.isFinishing)
        assertTrue(server.shop.wishlistShares.isEmpty())
    }

    @Test
    fun dashboardRecentOrdersLeadToMyOrders() {
        val dashboard = account(home(), "Dashboard")
        click(dashboard, "My orders")
        shows(dashboard, "#000000003", "#000000001")
        click(dashboard, "View all")
        assertTrue(AppDriver.follow(dashboard) is MyOrdersActivity)
    }
}
