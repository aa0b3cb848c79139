/*
 * Shows a toast immediately with the given message and duration; show simply forwards to
 * showToast. A null message passes through to Toast.makeText unchanged.
 */
package com.lorvilia.mobikul.helpers

import android.content.Context
import android.widget.Toast

class ToastHelper {

    companion object {

        /** duration is Toast.LENGTH_SHORT (0) or Toast.LENGTH_LONG (1). */
        fun showToast(context: Context, message: String?, duration: Int) {
            Toast.makeText(context, message, duration).show()
        }

        fun show(context: Context, message: String?, duration: Int) = showToast(context, message, duration)
    }
}
