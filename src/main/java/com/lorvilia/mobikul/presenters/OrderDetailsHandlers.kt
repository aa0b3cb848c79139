package com.lorvilia.mobikul.presenters

import com.lorvilia.mobikul.activities.OrderDetailsActivity
import com.lorvilia.mobikul.fragments.ItemOrderedFragment

/** Handler of the ordered-items tab of an order; its action button orders the same items again. */
class OrderDetailsHandlers(val fragmentContext: ItemOrderedFragment) {

    fun onActionClick() {
        val activity = fragmentContext.context as OrderDetailsActivity
        reorder(activity, activity.incrementId)
    }
}
