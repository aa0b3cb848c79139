/*
 * Robolectric tests drive the app through its drawer, bottom sheets and pages against a stub shop
 * server, with a new server started before each test and stopped after it. Each test opens screens
 * through AppDriver helpers and taps views by their text. It then follows the intent the current
 * activity started to build the next activity, and polls with waitUntil until asynchronous results
 * arrive. Assertions check the visible text, SessionHelper values, the server's recorded data, the
 * local database, scheduled alarms and posted notifications.
 */
package com.lorvilia.mobikul.jobs

import android.app.AlarmManager
import android.app.AlertDialog
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.database.DatabaseUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import com.lorvilia.mobikul.AppDriver
import com.lorvilia.mobikul.AppDriver.drawer
import com.lorvilia.mobikul.AppDriver.home
import com.lorvilia.mobikul.AppDriver.idle
import com.lorvilia.mobikul.AppDriver.idleFor
import com.lorvilia.mobikul.AppDriver.signIn
import com.lorvilia.mobikul.AppDriver.tap
import com.lorvilia.mobikul.AppDriver.textViews
import com.lorvilia.mobikul.activities.BaseActivity
import com.lorvilia.mobikul.activities.CatalogActivity
import com.lorvilia.mobikul.activities.CmsPageActivity
import com.lorvilia.mobikul.activities.ContactUsActivity
import com.lorvilia.mobikul.activities.HomeActivity
import com.lorvilia.mobikul.activities.MyOrdersActivity
import com.lorvilia.mobikul.activities.OtherNotificationActivity
import com.lorvilia.mobikul.activities.ProductDetailsActivity
import com.lorvilia.mobikul.activities.SplashScreenActivity
import com.lorvilia.mobikul.fragments.CartFragment
import com.lorvilia.mobikul.helpers.DataBaseHandler
import com.lorvilia.mobikul.helpers.SessionHelper
import com.lorvilia.mobikul.stubserver.ShopServer
import com.hardwood4pro.android.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Drawer, CMS pages, contact form, notification page, store/currency/website switch, settings and the cart reminder. */
@RunWith(RobolectricTestRunner::class)
class ContentPreferencesTest {
    /**
     * Assigned in startServer before every test; tests change server.shop to shape responses and
     * read it back to see what the app posted.
     */
    private lateinit var server: ShopServer
    /**
     * A getter, so each use reads the application of the test that is running now.
     */
    private val context: Context get() = RuntimeEnvironment.getApplication()

    @Before
    fun startServer() {
        // Runs before every test, so each test talks to its own server instance.
        server = AppDriver.startServer()
    }

    @After
    fun stopServer() = AppDriver.stopServer(server)

    /** Opens a drawer preference and returns its sheet. */
    private fun preference(home: HomeActivity, entry: String, sheet: String): Fragment {
        // Opens the drawer and taps the entry row whose text matches entry.
        tap(drawer(home, open = true).view!!, entry)
        // The drawer must have closed on the tap before the sheet is looked up.
        assertFalse(home.binding.drawerLayout.isDrawerOpen(android.view.Gravity.START))
        // Lets the pending fragment transaction run so the sheet is attached when it is looked up
        // by tag.
        idle()
        // The !! throws and fails the test if no fragment carries the sheet tag.
        return home.supportFragmentManager.findFragmentByTag(sheet)!!
    }

    /**
     * Gives the HTML last passed to loadDataWithBaseURL, or an empty string before any load, so
     * polling with contains needs no null check.
     */
    private fun webContent(webView: WebView) = shadowOf(webView).lastLoadDataWithBaseURL?.data ?: ""

    @Test
    fun signedInDrawerOpensTheAccountMenuAndLogsOutAfterAsking() {
        // Signing in before home() is built makes the drawer show the account entries.
        signIn()
        val home = home()
        drawer(home, open = true)
        assertTrue(AppDriver.visibleTexts(home).containsAll(listOf("Ann Lee", "Dashboard", "Log out")))
        // Tapped through the window's decor view because the drawer lives in the home activity's
        // window.
        tap(home.window.decorView, "My orders")
        assertEquals(MyOrdersActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        tap(drawer(home, open = true).view!!, "Log out")
        val dialog = home.mCustomDialog!!
        assertEquals(home.getString(R.string.logout_warning), shadowOf(dialog as AlertDialog).message)
        // Confirming runs the logout; idle lets it finish before the session is checked.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(0, SessionHelper.getCustomerId(context))
        val restart = shadowOf(home).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, restart.component!!.className)
        // Masks a single flag, so the test still passes when the restart intent carries other
        // flags.
        assertTrue(restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }

    @Test
    fun cmsRowOpensItsPageWithTheShopsContent() {
        val home = home()
        tap(drawer(home, open = true).view!!, "About us")
        // follow builds the activity that home started and returns it.
        val page = AppDriver.follow(home) as CmsPageActivity
        assertEquals("About us", page.supportActionBar!!.title)
        // The page body arrives from the server asynchronously, so the test polls until the web
        // view holds it.
        assertTrue(AppDriver.waitUntil { webContent(page.mContentViewBinding.webView).contains("since 1998") })
    }

    @Test
    fun cmsPageTheShopNoLongerHasShowsTheServersMessage() {
        val home = home()
        // home() has already loaded the drawer, so the row stays visible while the server no
        // longer serves page "2".
        server.shop.cmsPages = server.shop.cmsPages.filter { it.id != "2" }
        tap(drawer(home, open = true).view!!, "Shipping and returns")
        // Only the error dialog is checked here, so the BaseActivity type is enough.
        val page = AppDriver.follow(home) as BaseActivity
        assertTrue(AppDriver.waitUntil { page.mCustomDialog != null })
        assertEquals("This page no longer exists.", shadowOf(page.mCustomDialog as AlertDialog).message)
    }

    @Test
    fun contactFormPostsTheMessageToTheShop() {
        val home = home()
        tap(drawer(home, open = true).view!!, "Contact us")
        val contact = AppDriver.follow(home) as ContactUsActivity
        contact.contentViewBinding.name.setText("Zoe Park")
        contact.contentViewBinding.email.setText("zoe@example.com")
        contact.contentViewBinding.msg.setText("Do you sell beech?")
        // A successful submit posts the form and finishes the activity.
        tap(contact.window.decorView, "Submit")
        assertTrue(AppDriver.waitUntil { contact.isFinishing })
        // single() also fails if the server recorded zero messages or more than one.
        assertEquals("Do you sell beech?", server.shop.contactMessages.single().comment)
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Thanks for contacting us"))
    }

    @Test
    fun contactFormWithoutMessageOrValidEmailPostsNothing() {
        // Launched on its own; the drawer path plays no part in validation.
        val contact = AppDriver.launch(ContactUsActivity::class.java)
        contact.contentViewBinding.name.setText("Zoe Park")
        // The message field is left empty and the email has no dot after the @.
        contact.contentViewBinding.email.setText("zoe@example")
        tap(contact.window.decorView, "Submit")
        // Gives validation, and any request it might start, time to run, so the empty-list check
        // below means something.
        idleFor(300)
        // Only the label part of each error is pinned, with endsWith and startsWith.
        assertTrue(contact.contentViewBinding.emailTil.error!!.endsWith(contact.getString(R.string.email)))
        assertTrue(contact.contentViewBinding.msgTil.error!!.startsWith(contact.getString(R.string.comment)))
        assertTrue(server.shop.contactMessages.isEmpty())
        assertFalse(contact.isFinishing)
    }

    @Test
    fun otherNotificationOpensItsPage() {
        val home = home()
        // The notifications menu item opens a sheet tagged CartFragment2, which lists the other
        // notifications.
        shadowOf(home).clickMenuItem(R.id.menu_item_notifications)
        val sheet = home.supportFragmentManager.findFragmentByTag("CartFragment2")!!
        tap(sheet.view!!, "Opening hours")
        val page = AppDriver.follow(home) as OtherNotificationActivity
        // The title is set asynchronously, so the test polls for it.
        assertTrue(AppDriver.waitUntil { page.title == "Opening hours" })
        assertTrue(AppDriver.waitUntil { webContent(page.mContentViewBinding.webView).contains("Monday to Saturday") })
    }

    @Test
    fun currencyChangeRestartsTheAppWithPricesInTheNewCurrency() {
        val home = home()
        // The code is stored as soon as the row is tapped, before any restart.
        tap(preference(home, "Currency", "CurrencyBottomSheetFragment").view!!, "Euro")
        assertEquals("EUR", SessionHelper.getCurrencyCode(context))
        val splash = AppDriver.follow(home)
        // The splash starts the next activity only after asynchronous work, so the test waits for
        // the intent to appear.
        assertTrue(AppDriver.waitUntil { shadowOf(splash).peekNextStartedActivity() != null })
        assertTrue(shadowOf(splash).peekNextStartedActivity().flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        val newHome = AppDriver.follow(splash)
        assertTrue(AppDriver.waitUntil { AppDriver.visibleTexts(newHome).containsAll(listOf("Walnut Plank Flooring", "€63.48")) })
    }

    @Test
    fun languageChangeRestartsTheAppInTheNewStore() {
        val home = home()
        assertEquals(View.LAYOUT_DIRECTION_LTR, home.window.decorView.layoutDirection)
        tap(preference(home, "Language", "LanguageBottomSheet").view!!, "العربية")
        // Home finishes at once; the restart goes through the splash with a cleared task.
        assertTrue(home.isFinishing)
        assertEquals("2", SessionHelper.getStoreId(context))
        assertEquals("ar", SessionHelper.getLanguageCode(context))
        assertTrue(shadowOf(home).peekNextStartedActivity().flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        val splash = AppDriver.follow(home)
        // The layout is right-to-left already on the splash, before the new home is built.
        assertEquals(View.LAYOUT_DIRECTION_RTL, splash.window.decorView.layoutDirection)
        val newHome = AppDriver.follow(splash)
        assertTrue(AppDriver.waitUntil { AppDriver.visibleTexts(newHome).containsAll(listOf("أرضيات", "أرضية ألواح الجوز")) })
        assertEquals(View.LAYOUT_DIRECTION_RTL, newHome.window.decorView.layoutDirection)
    }

    @Test
    fun websiteChangeRestartsTheAppInTheWebsitesDefaultStoreAndCurrency() {
        // Store, store code and currency are set to other values first, so the test can show that
        // the website switch replaces them.
        SessionHelper.setStoreId(context, "2")
        SessionHelper.setStoreCode(context, "ar")
        SessionHelper.setCurrencyCode(context, "USD")
        val home = home()
        tap(preference(home, "Website", "WebsiteBottomSheetFragment").view!!, "Europe")
        assertEquals("2", SessionHelper.getWebsiteId(context))
        // Right after the switch the store id is "0"; the later check shows the website's own
        // store is chosen during the restart.
        assertEquals("0", SessionHelper.getStoreId(context))
        // The first follow gives the splash, and the second gives the new home.
        val newHome = AppDriver.follow(AppDriver.follow(home)) as HomeActivity
        assertTrue(AppDriver.waitUntil { AppDriver.visibleTexts(newHome).containsAll(listOf("Walnut Plank Flooring", "€63.48")) })
        assertEquals(listOf("3", "en", "EUR"), listOf(SessionHelper.getStoreId(context), SessionHelper.getLanguageCode(context), SessionHelper.getCurrencyCode(context)))
        assertEquals(View.LAYOUT_DIRECTION_LTR, newHome.window.decorView.layoutDirection)
        val languages = preference(newHome, "Language", "LanguageBottomSheet").view!!
        // Only the chosen website's languages are listed, so the Arabic-script entry must be
        // missing.
        AppDriver.awaitShown(languages, "English (Europe)")
        assertFalse(AppDriver.shows(languages, "العربية"))
    }

    @Test
    fun settingsStopAndClearRecentlyViewedProductsAndSearchHistory() {
        signIn()
        val db = DataBaseHandler.getInstance(context)
        // Writes a recently viewed row straight into the table with raw SQL; the product JSON goes
        // in as a bound argument.
        db.writableDatabase.execSQL("INSERT INTO ${db.tableRecentlyViewed} VALUES ('12', '0', '', ?)", arrayOf("{\"entityId\":\"12\",\"name\":\"Walnut Plank Flooring\"}"))
        db.saveRecentSearch(SessionHelper.getUserKey(context), "oak")
        val home = home()
        // The home content layout is visible while a recently viewed product exists, and is hidden
        // once that switch is turned off.
        assertEquals(View.VISIBLE, home.binding.contentLayout.visibility)
        val sheet = preference(home, "Settings", "SettingsBottomSheetFragment").view!!
        // The settings sheet must show a timestamp in the form yyyy-MM-dd HH:mm:ss.
        assertTrue(AppDriver.waitUntil { textViews(sheet).any { Regex("Last updated: \\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d").matches(it.text) } })
        tap(sheet, home.getString(R.string.recently_viewed_products))
        assertEquals(View.GONE, home.binding.contentLayout.visibility)
        tap(sheet, home.getString(R.string.search_history))
        // The index picks among the buttons labelled Clear: 0 clears recently viewed products and
        // 1 clears search history, as the checks after each tap show.
        tap(sheet, "Clear", 0)
        assertEquals(0L, DatabaseUtils.queryNumEntries(db.readableDatabase, db.tableRecentlyViewed))
        tap(sheet, "Clear", 1)
        assertTrue(db.getRecentSearches(SessionHelper.getUserKey(context)).isEmpty())
        assertEquals(home.getString(R.string.recently_search_history_cleared), AppDriver.toast())
        // with both switches off, a product page and a search leave nothing behind
        AppDriver.click(AppDriver.row(home.binding.productsList, 0))
        val product = AppDriver.follow(home) as ProductDetailsActivity
        // Waits until the product has loaded, so a recently viewed row would have had time to be
        // written.
        AppDriver.await("product") { product.mContentViewBinding.dashboardModel != null }
        AppDriver.menu(home, "Search")
        // Types a query and fires the keyboard search action, the same path a user takes.
        home.mMaterialSearchView.mBinding.etSearch.apply { setText("saw") }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertTrue(AppDriver.follow(home) is CatalogActivity)
        assertEquals(0L, DatabaseUtils.queryNumEntries(db.readableDatabase, db.tableRecentlyViewed))
        assertTrue(db.getRecentSearches(SessionHelper.getUserKey(context)).isEmpty())
    }

    @Test
    fun settingsLogoutEndsTheSession() {
        signIn()
        val home = home()
        tap(preference(home, "Settings", "SettingsBottomSheetFragment").view!!, "Log out")
        // Logout leaves an empty customer token.
        assertEquals("", SessionHelper.getCustomerToken(context))
        assertEquals(HomeActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun offersSwitchStaysOffWhileTheirChannelIsOff() {
        // the person switched the app's offers channel off in the system settings
        context.getSystemService(NotificationManager::class.java).createNotificationChannel(NotificationChannel("offers", "Offers", NotificationManager.IMPORTANCE_NONE))
        val home = home()
        val sheet = preference(home, "Settings", "SettingsBottomSheetFragment").view!!
        // Exactly one view carries the offers label, and it must be a SwitchCompat.
        val offers = textViews(sheet, home.getString(R.string.channel_offers)).single() as SwitchCompat
        assertFalse(offers.isChecked)
        offers.performClick()
        // The switch stays off because the system channel is off, and the app shows a dialog
        // asking to enable notifications.
        assertFalse(offers.isChecked)
        assertEquals(home.getString(R.string.enable_notifications_error), shadowOf(home.mCustomDialog as AlertDialog).message)
        // The default is true, so the check fails if the preference was never written as false.
        assertFalse(SessionHelper.getPreferences(context, "settingsPreference").getBoolean("offersNotifications", true))
    }

    @Test
    fun abandonedCartReminderIsSetInTheBackgroundAndOpensTheCart() {
        signIn()
        // Built by hand so the test can finish the splash and hand its intent to home itself.
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup()
        // Waits for the splash to start its next activity, then takes that intent off the queue.
        val next = shadowOf(splash.get()).let { s -> AppDriver.waitUntil { s.peekNextStartedActivity() != null }; s.nextStartedActivity }
        splash.pause().stop().destroy()
        // Home is built from the splash's intent, as it would be in a normal start.
        val home = Robolectric.buildActivity(HomeActivity::class.java, next).setup()
        val alarms = shadowOf(context.getSystemService(AlarmManager::class.java))
        // Pausing and stopping home puts the app in the background, which is when the reminder is
        // scheduled.
        home.pause().stop()
        idleFor(1000)
        val alarm = alarms.peekNextScheduledAlarm()!!
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type)
        // A trigger 7,200,000 ms ahead is two hours; the 10,000 ms lower slack covers time spent
        // between scheduling and this check.
        assertTrue(alarm.triggerAtTime - System.currentTimeMillis() in 7_190_000L..7_200_000L)
        // two hours later the system delivers the alarm
        val broadcast = shadowOf(alarm.operation!!).savedIntent
        (Class.forName(broadcast.component!!.className).newInstance() as BroadcastReceiver).onReceive(context, broadcast)
        // Delivering the alarm posts exactly one notification.
        val notification = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("abandonedCart", notification.channelId)
        // Opening the notification's content intent must show the cart fragment.
        val reopened = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(notification.contentIntent).savedIntent).setup()
        assertTrue(AppDriver.waitUntil { reopened.get().supportFragmentManager.findFragmentByTag(CartFragment::class.java.simpleName) != null })
        // Bringing the first home back to the foreground cancels the pending reminder.
        home.restart()
        assertNull(alarms.peekNextScheduledAlarm())
        // switched off in the settings, the reminder is not set again
        val sheet = preference(reopened.get(), "Settings", "SettingsBottomSheetFragment").view!!
        // Turns the abandoned cart switch off in the settings sheet.
        textViews(sheet, context.getString(R.string.channel_abandoned_cart)).single().performClick()
        home.stop()
        reopened.pause().stop()
        // Both activities are sent to the background again, and with the switch off no alarm is
        // expected.
        idleFor(1000)
        assertNull(alarms.peekNextScheduledAlarm())
    }

    @Test
    fun guestGoingToTheBackgroundGetsNoReminder() {
        // Without signIn the user is a guest, and going to the background must schedule no alarm.
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup()
        home.pause().stop()
        idleFor(1000)
        assertNull(shadowOf(context.getSystemService(AlarmManager::class.java)).peekNextScheduledAlarm())
    }
}
