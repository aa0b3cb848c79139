/*
 * Wraps an Android Context, exposed to Java as a public field.
 */
package com.lorvilia.mobikul.presenters

import android.content.Context

class ContextHolder(@JvmField val context: Context)
