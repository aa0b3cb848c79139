package com.lorvilia.mobikul.presenters

import com.lorvilia.mobikul.fragments.TrackingDialogFragment

/**
 * Holds the tracking dialog, which its close button hides.
 */
class TrackingHandler(@JvmField val host: TrackingDialogFragment)
