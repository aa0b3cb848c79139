package com.lorvilia.mobikul

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lorvilia.mobikul.network.ApiClient
import com.lorvilia.mobikul.stubserver.ShopServer
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.io.FileOutputStream

/** Drives the app under Robolectric against the shop-server stand-in on loopback. */
object AppDriver {

    fun startServer(): ShopServer = ShopServer.start(0).also { System.setProperty(ApiClient.BASE_URL_PROPERTY, it.baseUrl) }

    fun stopServer(server: ShopServer) {
        server.stop()
        System.clearProperty(ApiClient.BASE_URL_PROPERTY)
    }

    /** Runs the main looper, where the network answers arrive, until [done] holds or the time is up. */
    fun waitUntil(timeoutMs: Long = 20000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            if (System.currentTimeMillis() > end) return false
            Thread.sleep(20)
        }
    }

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

    fun <T : Activity> launch(type: Class<T>, intent: Intent? = null): T = Robolectric.buildActivity(type, intent).setup().get()

    /** Opens the screen [from] started last, as the system would, once it has started one. */
    fun follow(from: Activity, timeoutMs: Long = 20000): Activity {
        var next: Intent? = null
        check(waitUntil(timeoutMs) { shadowOf(from).nextStartedActivity?.also { next = it } != null }) { "${from.javaClass.simpleName} opened no screen" }
        @Suppress("UNCHECKED_CAST")
        return launch(Class.forName(next!!.component!!.className) as Class<Activity>, next)
    }

    /** The texts a person sees on the screen, in layout order. */
    fun visibleTexts(activity: Activity): List<String> {
        val texts = ArrayList<String>()
        fun walk(view: View) {
            if (view.visibility != View.VISIBLE) return
            if (view is TextView && view.text.isNotBlank()) texts.add(view.text.toString().trim())
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        return texts
    }

    fun screenshot(activity: Activity, file: File) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
