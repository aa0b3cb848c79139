/*
 * Scales the view with a pinch between 1x and 3x by setting scaleX and scaleY, and animates it
 * back to 1x when the finger lifts or the gesture is cancelled. Once a pinch starts, the base
 * view's touch state is cancelled and the rest of that gesture is consumed, so a pinch never ends
 * as a click.
 */
package com.lorvilia.mobikul.customviews

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image that zooms in (up to 3x) while pinched and springs back when released; taps still click.
 */
class ZoomImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // Example: scaleX 2.5 times factor 1.5 gives 3.75, clamped to 3; scaleX 1 times 0.8
            // gives 0.8, clamped to 1.
            val scale = (scaleX * detector.scaleFactor).coerceIn(1f, 3f)
            scaleX = scale
            scaleY = scale
            return true
        }
    })

    private var pinched = false

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        // Each new gesture starts unpinched.
        if (event.actionMasked == MotionEvent.ACTION_DOWN) pinched = false
        if (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) {
            animate().scaleX(1f).scaleY(1f).start()
        }
        if (scaleDetector.isInProgress && !pinched) {
            pinched = true
            // A cancel copy of the event makes the base view drop its pressed state and any
            // pending click; the copy is recycled after use.
            val cancel = MotionEvent.obtain(event).apply { action = MotionEvent.ACTION_CANCEL }
            super.onTouchEvent(cancel)
            cancel.recycle()
        }
        // After a pinch begins, events stop reaching the base view until the next down.
        return if (pinched) true else super.onTouchEvent(event)
    }
}
