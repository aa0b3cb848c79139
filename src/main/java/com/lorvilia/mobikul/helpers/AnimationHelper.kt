/*
 * Provides two view animations through a companion object: a shrinking circular reveal and an
 * alpha fade-out that ends by hiding the view. Each public call forwards to a private worker,
 * passing a duration read from the companion's mutable duration fields, so changing those fields
 * affects every later call.
 */
package com.lorvilia.mobikul.helpers

import android.animation.AnimatorListenerAdapter
import android.annotation.TargetApi
import android.os.Build
import android.view.View
import android.view.ViewAnimationUtils
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorListener
import kotlin.math.hypot

class AnimationHelper {

    companion object AnimationUtils2 {

        var revealDuration = 150

        var fadeDuration = 250

        //reveal
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        fun circularReveal(view: View, listenerAdapter: AnimatorListenerAdapter) {
            circularRevealDuration(view, fadeDuration, listenerAdapter)
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        private fun circularRevealDuration(myView: View, duration: Int, animatorListenerAdapter: AnimatorListenerAdapter) {
            // The reveal is centred on the right edge at mid-height, and the radius reaches the
            // far left corners; a 400x300 view gives centre (400,150) and radius hypot(400,150) ≈
            // 427.2.
            val cx = myView.width
            val cy = myView.height / 2
            val finalRadius = hypot(cx.toDouble(), cy.toDouble()).toFloat()
            // The radius runs from finalRadius down to 0, so the view is clipped away rather than
            // uncovered; the caller's listener is where to act when it ends.
            val anim = ViewAnimationUtils.createCircularReveal(myView, cx, cy, finalRadius, 0f)
            anim.addListener(animatorListenerAdapter)
            if (duration > 0) {
                anim.duration = duration.toLong()
            } else {
                anim.duration = fadeDuration.toLong()
            }
            anim.start()
        }

        //fadeout
        fun fadeOut(view: View) {
            fadeOutDuration(view, revealDuration)
        }

        private fun fadeOutDuration(view: View, duration: Int) {
            ViewCompat.animate(view).alpha(0f).setDuration(duration.toLong()).setListener(object : ViewPropertyAnimatorListener {
                override fun onAnimationStart(view: View) {
                    view.isDrawingCacheEnabled = true
                }

                override fun onAnimationEnd(view: View) {
                    // Alpha is reset to 1 after hiding so the view is fully opaque when it is made
                    // visible again.
                    view.visibility = View.GONE
                    view.alpha = 1f
                    view.isDrawingCacheEnabled = false
                }

                override fun onAnimationCancel(view: View) {}
            })
        }
    }
}
