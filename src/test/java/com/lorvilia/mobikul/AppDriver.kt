package com.lorvilia.mobikul

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.Parcel
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.android.internal.view.menu.MenuBuilder
import com.lorvilia.mobikul.activities.HomeActivity
import com.lorvilia.mobikul.activities.SplashScreenActivity
import com.lorvilia.mobikul.fragments.NavDrawerStartFragment
import com.lorvilia.mobikul.helpers.SessionHelper
import com.lorvilia.mobikul.network.ApiClient
import com.lorvilia.mobikul.stubserver.ShopServer
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/** Drives the app under Robolectric against the shop-server stand-in on loopback. */
object AppDriver {
    private val context: Context get() = RuntimeEnvironment.getApplication()

    fun startServer(): ShopServer = ShopServer.start(0).also { System.setProperty(ApiClient.BASE_URL_PROPERTY, it.baseUrl) }

    fun stopServer(server: ShopServer) {
        server.stop()
        System.clearProperty(ApiClient.BASE_URL_PROPERTY)
    }

    // ---- time ----

    /** Runs the main looper until it has nothing left to do now. */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper [ms] milliseconds on. */
    fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Runs the main looper, where the network answers arrive, until [done] holds or the time is up. */
    fun waitUntil(timeoutMs: Long = 20000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            idle()
            if (done()) return true
            if (System.currentTimeMillis() > end) return false
            Thread.sleep(20)
        }
    }

    /** Waits until [done] holds, and fails with "no [what]" if it never does. */
    fun await(what: String, done: () -> Boolean) = check(waitUntil(done = done)) { "no $what" }

    /** Waits until what [activity] shows has stopped changing: its requests have been answered. */
    fun settle(activity: Activity, timeoutMs: Long = 5000) {
        var last = visibleTexts(activity)
        var since = System.currentTimeMillis()
        waitUntil(timeoutMs) {
            val now = visibleTexts(activity)
            if (now != last) {
                last = now
                since = System.currentTimeMillis()
            }
            System.currentTimeMillis() - since > 500
        }
    }

    // ---- screens ----

    fun <T : Activity> launch(type: Class<T>, intent: Intent? = null): T = Robolectric.buildActivity(type, intent).setup().get()

    /**
     * The intent of the screen [from] started last, once it has started one, as the screen it opens gets it:
     * when [parcelled], written to a Parcel and read back, as the system hands it on between processes.
     */
    fun started(from: Activity, timeoutMs: Long = 20000, parcelled: Boolean = false): Intent {
        var next: Intent? = null
        check(waitUntil(timeoutMs) { shadowOf(from).nextStartedActivity?.also { next = it } != null }) { "${from.javaClass.simpleName} opened no screen" }
        if (!parcelled) return next!!
        val parcel = Parcel.obtain()
        try {
            next!!.writeToParcel(parcel, 0)
            parcel.setDataPosition(0)
            return Intent.CREATOR.createFromParcel(parcel).also { it.setExtrasClassLoader(AppDriver::class.java.classLoader) }
        } finally {
            parcel.recycle()
        }
    }

    /** Opens the screen [from] started last, as the system would, once it has started one (see [started]). */
    fun follow(from: Activity, timeoutMs: Long = 20000, parcelled: Boolean = false): Activity {
        val next = started(from, timeoutMs, parcelled)
        @Suppress("UNCHECKED_CAST")
        return launch(Class.forName(next.component!!.className) as Class<Activity>, next)
    }

    /** The screen [child] was started for a result from ends, and [parent] gets its answer. */
    fun returnResult(child: Activity, parent: Activity) {
        await("${child.javaClass.simpleName} to end") { child.isFinishing }
        shadowOf(parent).receiveResult(child.intent, shadowOf(child).resultCode, shadowOf(child).resultIntent)
        idle()
    }

    /** Ann's session, as signing in leaves it. */
    fun signIn() {
        SessionHelper.setCustomerId(context, 1)
        SessionHelper.setCustomerToken(context, "token-ann")
        SessionHelper.setCustomerName(context, "Ann Lee")
        SessionHelper.setCustomerEmail(context, "ann@example.com")
    }

    /** Starts the app at its launcher and follows it to Home, once Home shows the store's configuration; the controller moves Home through its lifecycle. */
    fun homeController(signedIn: Boolean = false): ActivityController<HomeActivity> {
        if (signedIn) signIn()
        val home = Robolectric.buildActivity(HomeActivity::class.java, started(launch(SplashScreenActivity::class.java))).setup()
        check(waitUntil { home.get().storeConfig != null }) { "Home shows no store configuration" }
        return home
    }

    /** Home, reached from the launcher as [homeController] reaches it, signed in as Ann if [signedIn]. */
    fun home(signedIn: Boolean = false): HomeActivity = homeController(signedIn).get()

    /** Home's drawer, opened from the toolbar's toggle as a person opens it if [open]. */
    fun drawer(home: HomeActivity, open: Boolean = false): NavDrawerStartFragment {
        if (open) tap(home.binding.toolbar, "Open menu")
        return home.supportFragmentManager.findFragmentByTag(NavDrawerStartFragment::class.java.simpleName) as NavDrawerStartFragment
    }

    /** Picks the options-menu item titled [title], as the window's menu does on a tap. */
    fun menu(activity: Activity, title: String) {
        val menu = MenuBuilder(activity)
        activity.onCreateOptionsMenu(menu)
        activity.onPrepareOptionsMenu(menu)
        val item = (0 until menu.size()).map { menu.getItem(it) }.first { it.title.toString() == title }
        if (!menu.performItemAction(item, 0)) activity.onOptionsItemSelected(item)
    }

    /** The sheet or dialog of [type], shown on [fm] under its class name, once its content is in. */
    fun <T : Fragment> sheet(fm: FragmentManager, type: Class<T>): T {
        check(waitUntil { fm.findFragmentByTag(type.simpleName)?.view != null }) { "no ${type.simpleName}" }
        return type.cast(fm.findFragmentByTag(type.simpleName))!!
    }

    fun screen(activity: Activity): View = activity.window.decorView

    fun latestDialog(): View = ShadowDialog.getLatestDialog().window!!.decorView

    /** Taps the positive button of the alert dialog shown last. */
    fun confirm() {
        check(waitUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }) { "no dialog" }
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()

    // ---- what a screen shows ----

    /** The views a person sees under [root], in layout order. */
    fun views(root: View): List<View> =
        if (root.visibility != View.VISIBLE) emptyList() else listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** The first view a person sees under [root] that [match]es. */
    fun find(root: View, match: (View) -> Boolean): View? = views(root).firstOrNull(match)

    /** The texts a person sees under [root], in layout order, once the main looper has run. */
    fun texts(root: View): List<String> {
        idle()
        return views(root).filterIsInstance<TextView>().map { it.text.toString().trim() }.filter { it.isNotEmpty() }
    }

    /** The texts a person sees on the screen, in layout order. */
    fun visibleTexts(activity: Activity): List<String> = texts(activity.window.decorView)

    /** Whether a text shown under [root] contains [text]. */
    fun shows(root: View, text: String) = texts(root).any { it.contains(text) }

    /** Waits until [root] shows each of [texts] as a whole text, and fails naming the missing ones if it never does. */
    fun awaitShown(root: View, vararg texts: String) {
        val shown = waitUntil { texts(root).containsAll(texts.toList()) }
        assertTrue("${texts.filter { it !in texts(root) }} not in ${texts(root)}", shown)
    }

    fun awaitShown(activity: Activity, vararg texts: String) = awaitShown(activity.window.decorView, *texts)

    /** The text views a person sees under [root], those showing just [text] if given. */
    fun textViews(root: View, text: String? = null): List<TextView> =
        views(root).filterIsInstance<TextView>().filter { text == null || it.text.toString().trim() == text }

    /** The fields a person sees under [root], in layout order. */
    fun editTexts(root: View): List<EditText> = views(root).filterIsInstance<EditText>()

    /** A view the binding keeps under [name] (private to it, or one that shows no text of its own). */
    fun bound(binding: Any, name: String): View {
        var type: Class<*>? = binding.javaClass
        while (type != null) {
            type.declaredFields.firstOrNull { it.name == name }?.let { it.isAccessible = true; return it.get(binding) as View }
            type = type.superclass
        }
        error("no view $name")
    }

    /** Row [position] of [list], once the list has it. */
    fun row(list: RecyclerView, position: Int): View {
        check(waitUntil { list.childCount > position }) { "no row $position" }
        return list.getChildAt(position)
    }

    // ---- what a person does ----

    /** Clicks the first view under [root] that takes clicks. */
    fun click(root: View) {
        idle()
        (find(root) { it.hasOnClickListeners() } ?: error("nothing to click in $root")).performClick()
    }

    /** The views under [root] that show [text] as their whole text, then those that have it as their description. */
    private fun showingExactly(root: View, text: String): List<View> =
        views(root).let { all -> all.filter { it is TextView && it.text.toString().trim() == text } + all.filter { it.contentDescription?.toString() == text } }

    /** The views under [root] that show [text]: as their whole text or description, else within their text. */
    private fun showing(root: View, text: String): List<View> =
        showingExactly(root, text).ifEmpty { views(root).filter { it is TextView && it.text.contains(text) } }

    /**
     * Taps the [index]th view under [root] that shows [text] (see [showing]), once one does, as a finger would:
     * the view that takes the tap is the text or one around it.
     */
    fun tap(root: View, text: String, index: Int = 0) {
        check(waitUntil { showing(root, text).size > index }) { "no \"$text\" in ${texts(root)}" }
        var view: View? = showing(root, text)[index]
        while (view != null && !view.hasOnClickListeners() && view !is CompoundButton) view = view.parent as? View
        checkNotNull(view) { "\"$text\" is not clickable" }.performClick()
        idle()
    }

    /** Taps [button] in the row (or card) under [root] that shows [anchor]. */
    fun tapIn(root: View, anchor: String, button: String) {
        check(waitUntil { showingExactly(root, anchor).isNotEmpty() }) { "no \"$anchor\" in ${texts(root)}" }
        var row = showingExactly(root, anchor)[0].parent as View
        while (showingExactly(row, button).isEmpty()) row = row.parent as View
        tap(row, button)
    }

    /** Drags a finger up [view] by [dy] pixels, as a person scrolls towards what lies below. */
    fun drag(view: View, dy: Int) {
        val start = SystemClock.uptimeMillis()
        val x = view.width / 2f
        view.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, view.height - 1f, 0))
        for (step in 1..10) view.dispatchTouchEvent(MotionEvent.obtain(start, start + step * 20, MotionEvent.ACTION_MOVE, x, view.height - 1f - dy * step / 10f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(start, start + 220, MotionEvent.ACTION_UP, x, view.height - 1f - dy, 0))
        idle()
    }

    /** Types [text] into the field under [root] whose hint starts with [hint]. */
    fun type(root: View, hint: String, text: String) {
        idle()
        val field = editTexts(root).firstOrNull { it.hint?.startsWith(hint) == true } ?: error("no field \"$hint\"")
        field.setText(text)
    }

    fun screenshot(activity: Activity, file: File) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
