/*
 * Stops the repeating counter when the finger lifts or the gesture is cancelled, by removing the
 * presenter's pending repeat callback.
 */
package com.lorvilia.mobikul.presenters

import android.view.MotionEvent
import android.view.View

class RepeatTouchStopListener(private val presenter: ProductDetailPresenter) : View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean {

        if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
            presenter.repeatHandler.removeCallbacks(presenter.repeatRunnable)
        }

        // Returning false leaves the event unconsumed, so the view still handles it.
        return false
    }
}
