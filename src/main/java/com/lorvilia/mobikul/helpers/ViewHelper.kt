/*
 * Fills views with images, text, colours, sizes and layout direction through static calls. A
 * remote image goes through three steps. loadImage paints a placeholder colour and records which
 * url the view now expects. A background pool downloads and decodes the image, then posts the
 * bitmap to the main looper, where it is shown only if the view still expects that url. Colour
 * strings pass through parseColor, which turns blank or malformed input into null, so callers then
 * leave the view as it was. Many methods are aliases under other names.
 */
package com.lorvilia.mobikul.helpers

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.view.animation.CycleInterpolator
import android.view.animation.TranslateAnimation
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.textfield.TextInputLayout
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.product.OptionsViewModel
import java.net.URL
import java.util.Locale
import java.util.WeakHashMap
import java.util.concurrent.Executors

/**
 * Binding adapters and view utilities the bindings call statically.
 */
object ViewHelper {

    /**
     * At most three downloads run at once and later ones queue; daemon threads do not keep the
     * process alive.
     */
    private val imageLoader = Executors.newFixedThreadPool(3) { Thread(it).apply { isDaemon = true } }
    // The url each view should show last, so a recycled view drops a late image meant for its old row.
    private val requestedUrls = WeakHashMap<ImageView, String?>()

    @JvmStatic
    fun loadImage(view: ImageView, url: String?) = loadImage(view, url, null)

    /**
     * Shows the dominant colour (a "#rrggbb" string) until the image at url arrives; a blank or
     * unreadable url leaves the colour.
     */
    @JvmStatic
    fun loadImage(view: ImageView, url: String?, dominantColor: String?) {
        // A null colour still clears the old drawable, so a reused view never keeps its previous
        // picture while loading.
        view.setImageDrawable(parseColor(dominantColor)?.let { ColorDrawable(it) })
        // Recorded before the blank check, so even a blank url makes a late result for the view's
        // earlier url get dropped.
        synchronized(requestedUrls) { requestedUrls[view] = url }
        if (url.isNullOrBlank()) return
        imageLoader.execute {
            // Connect and read each time out after 15 seconds; any exception, such as a malformed
            // url, a network error or a timeout, becomes null. A stream BitmapFactory cannot
            // decode also gives null, which leaves the placeholder in place.
            val bitmap: Bitmap? = try {
                URL(url).openConnection().run {
                    connectTimeout = 15000
                    readTimeout = 15000
                    getInputStream().use { BitmapFactory.decodeStream(it) }
                }
            } catch (e: Exception) {
                null
            }
            // The view may only be touched on the main thread, so the bitmap is handed to the main
            // looper.
            if (bitmap != null) Handler(Looper.getMainLooper()).post {
                // Example: a row asks for a.jpg, is recycled and asks for b.jpg; when a.jpg
                // arrives, the map holds b.jpg, so a.jpg is discarded.
                if (synchronized(requestedUrls) { requestedUrls[view] } == url) view.setImageBitmap(bitmap)
            }
        }
    }

    @JvmStatic
    fun loadImageUsingDominantColor(view: ImageView, url: String?, dominantColor: String?) = loadImage(view, url, dominantColor)

    @JvmStatic
    fun loadImageResource(view: ImageView, resId: Int) = view.setImageResource(resId)

    @JvmStatic
    fun setImage(view: ImageView, resId: Int) = view.setImageResource(resId)

    @JvmStatic
    fun setImage(view: ImageView, drawable: Drawable?) = view.setImageDrawable(drawable)

    @JvmStatic
    fun setImageResource(view: ImageView, resId: Int) = view.setImageResource(resId)

    @JvmStatic
    fun setImageDrawable(view: ImageView, drawable: Drawable?) = view.setImageDrawable(drawable)

    @JvmStatic
    fun setDrawable(view: ImageView, drawable: Drawable?) = view.setImageDrawable(drawable)

    /** A swatch is either a colour ("#rrggbb") or an image url. */
    @JvmStatic
    fun setSwatchImage(view: ImageView, option: OptionsViewModel?) {
        // A value that parses as a colour, like "#FF0000", fills the view with it; anything else,
        // including null, is treated as an image url, and a null or blank one leaves the view
        // cleared.
        val swatch = option?.selectedOption
        val color = parseColor(swatch)
        if (color != null) view.setImageDrawable(ColorDrawable(color)) else loadImage(view, swatch)
    }

    /** The animation's end frame shows the filled heart. */
    @JvmStatic
    fun setWishlistState(view: LottieAnimationView, inWishlist: Boolean) = view.setProgress(if (inWishlist) 1f else 0f)

    @JvmStatic
    fun setWishListStatus(view: LottieAnimationView, inWishlist: Boolean) = setWishlistState(view, inWishlist)

    @JvmStatic
    fun setAddedToWishlist(view: LottieAnimationView, inWishlist: Boolean) = setWishlistState(view, inWishlist)

    /**
     * Uses a null base url with UTF-8 "text/html"; null html loads an empty page.
     */
    @JvmStatic
    fun loadHtml(view: WebView, html: String?) = view.loadDataWithBaseURL(null, html ?: "", "text/html", "UTF-8", null)

    @JvmStatic
    fun loadWebViewContent(view: WebView, html: String?) = loadHtml(view, html)

    @JvmStatic
    fun setText(view: TextView, text: String?) {
        view.text = text
    }

    @JvmStatic
    fun bindText(view: TextView, text: String?) = setText(view, text)

    @JvmStatic
    fun setQueryText(view: TextView, text: String?) = setText(view, text)

    @JvmStatic
    fun setHtmlText(view: TextView, html: String?) {
        // Null becomes empty text, and trim strips the whitespace and newlines that block tags
        // leave at either end.
        view.text = Html.fromHtml(html ?: "", Html.FROM_HTML_MODE_COMPACT).trim()
    }

    @JvmStatic
    fun setFormattedText(view: TextView, html: String?) = setHtmlText(view, html)

    /** Colours a status view by the order's state (complete, canceled, pending, ...). */
    @JvmStatic
    fun applyStatusStyle(view: TextView, state: String?) {
        // Lower-casing with Locale.ROOT makes "Complete" and "COMPLETE" match whatever the device
        // locale; null or unknown states get orange.
        paintStatus(view, Color.parseColor(when (state?.lowercase(Locale.ROOT)) {
            "complete" -> "#2E7D32"
            "canceled", "closed" -> "#D32F2F"
            "holded", "pending", "pending_payment", "payment_review" -> "#757575"
            else -> "#FF6F00"
        }))
    }

    @JvmStatic
    fun setOrderState(view: TextView, state: String?) = applyStatusStyle(view, state)

    @JvmStatic
    fun setOrderStatusColor(view: TextView, state: String?) = applyStatusStyle(view, state)

    /** The status colour comes with the order as "#rrggbb". */
    @JvmStatic
    fun applyColor(view: TextView, color: String?) {
        // An unparseable colour leaves both the background and the text colour as they were.
        parseColor(color)?.let { paintStatus(view, it) }
    }

    /** A status on its colour: white text on a dark one, black on a light one. */
    private fun paintStatus(view: TextView, color: Int) {
        view.setBackgroundColor(color)
        // A luminance below 0.3 counts as dark. The green, red and grey used here (about 0.16 to
        // 0.18) get white text, while the orange #FF6F00 (about 0.33) gets black.
        view.setTextColor(if (Color.luminance(color) < 0.3f) Color.WHITE else Color.BLACK)
    }

    /** Green from 4 stars, orange from 3, red below. */
    @JvmStatic
    fun setRatingBackground(view: TextView, rating: String?) {
        // A missing or non-numeric rating counts as 0 and turns red; "3.9" gives orange and "4"
        // gives green.
        val value = rating?.toFloatOrNull() ?: 0f
        paintStatus(view, Color.parseColor(if (value >= 4) "#2E7D32" else if (value >= 3) "#FF6F00" else "#D32F2F"))
    }

    /** The hint goes on the layout's text field. */
    @JvmStatic
    fun setHint(layout: TextInputLayout, hint: String) {
        // A layout without an edit text is left unchanged.
        layout.editText?.hint = hint
    }

    @JvmStatic
    fun setHintText(layout: TextInputLayout, hint: String) = setHint(layout, hint)

    /**
     * Appends an asterisk, so "Email" becomes "Email*".
     */
    @JvmStatic
    fun setRequiredHint(layout: TextInputLayout, hint: String) = setHint(layout, "$hint*")

    /** Sets the background from a "#rrggbb" string; a blank or invalid one leaves it. */
    @JvmStatic
    fun setBackgroundColor(view: View, color: String?) {
        parseColor(color)?.let { view.setBackgroundColor(it) }
    }

    @JvmStatic
    fun setBackground(view: View, color: String?) = setBackgroundColor(view, color)

    @JvmStatic
    fun applyBackgroundColor(view: View, color: String?) = setBackgroundColor(view, color)

    /**
     * Returns the resource id, not a resolved colour; applyTheme accepts it as a background
     * resource.
     */
    @JvmStatic
    fun getThemeColor() = R.color.colorAccent

    @JvmStatic
    fun applyTheme(view: View, colorRes: Int) = view.setBackgroundResource(colorRes)

    /** Makes the image a square of the given side. */
    @JvmStatic
    fun applyDimension(view: ImageView, size: Int) {
        // Views without layout params yet are skipped; assigning layoutParams back requests a new
        // layout so the size takes effect.
        view.layoutParams?.let {
            it.width = size
            it.height = size
            view.layoutParams = it
        }
    }

    @JvmStatic
    fun setLayoutDirection(view: View, direction: Int) {
        view.layoutDirection = direction
    }

    @JvmStatic
    fun setLayoutDirection(view: View, rtl: Boolean) = setLayoutDirection(view, if (rtl) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR)

    @JvmStatic
    fun applyLayoutValue(view: ViewGroup, direction: Int) = setLayoutDirection(view, direction)

    @JvmStatic
    fun setupRootView(view: ViewGroup, direction: Int) = setLayoutDirection(view, direction)

    @JvmStatic
    fun setLayoutHeight(view: View, height: Int) {
        // The height is in pixels, and ViewGroup.LayoutParams constants such as MATCH_PARENT (-1)
        // also work.
        view.layoutParams?.let {
            it.height = height
            view.layoutParams = it
        }
    }

    @JvmStatic
    fun setLayoutWidth(view: View, width: Int) {
        view.layoutParams?.let {
            it.width = width
            view.layoutParams = it
        }
    }

    @JvmStatic
    fun setViewWidth(view: View, width: Int) = setLayoutWidth(view, width)

    @JvmStatic
    fun setWidth(view: View, width: Int) = setLayoutWidth(view, width)

    @JvmStatic
    fun collapseView(view: View) {
        view.visibility = View.GONE
    }

    /**
     * Taken from the system resources rather than an activity, so the value is the display's, not
     * a window's.
     */
    @JvmStatic
    fun getScreenWidth() = Resources.getSystem().displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight() = Resources.getSystem().displayMetrics.heightPixels

    @JvmStatic
    fun hideKeyboard(view: View?) = KeyboardHelper.hideKeyboard(view)

    @JvmStatic
    fun requestFocusOnError(activity: Activity, layout: TextInputLayout) {
        // Shakes the field first, then opens the keyboard for it.
        shakeViewOnValidation(activity, layout)
        KeyboardHelper.showKeyboard(activity, layout)
    }

    /** Shakes the view sideways to point at a failed field. */
    @JvmStatic
    fun shakeViewOnValidation(context: Context, view: View) {
        // Swings up to 10dp either side of the view's place (20px on a density 2.0 screen), making
        // four full cycles within 500 ms.
        val shake = TranslateAnimation(0f, 10 * context.resources.displayMetrics.density, 0f, 0f)
        shake.duration = 500
        shake.interpolator = CycleInterpolator(4f)
        view.startAnimation(shake)
    }

    private fun parseColor(color: String?): Int? = try {
        // Trims first, so " #FF0000 " parses. Color.parseColor also accepts "#aarrggbb" and names
        // such as "red", and throws IllegalArgumentException on anything else, which becomes null
        // here.
        if (color.isNullOrBlank()) null else Color.parseColor(color.trim())
    } catch (e: IllegalArgumentException) {
        null
    }
}
