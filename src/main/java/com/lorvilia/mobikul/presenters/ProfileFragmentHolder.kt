/*
 * Wraps an OrderItemsBottomSheet in a read-only property for passing around.
 */
package com.lorvilia.mobikul.presenters

import com.lorvilia.mobikul.fragments.OrderItemsBottomSheet

class ProfileFragmentHolder(val fragment: OrderItemsBottomSheet)
