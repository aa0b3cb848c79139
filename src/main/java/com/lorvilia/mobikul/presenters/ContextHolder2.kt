/*
 * Keeps one Android Context, set once at construction, for later reads.
 */
package com.lorvilia.mobikul.presenters

import android.content.Context

class ContextHolder2 {
    val context: Context

    constructor(context: Context) {
        this.context = context
    }
}
