/*
 * Holds the orders-and-returns activity that GuestOrderSubscriber updates and finishes.
 */
package com.lorvilia.mobikul.presenters

import com.lorvilia.mobikul.activities.OrdersAndReturnsActivity

class OrdersLookupPresenter(val mContext: OrdersAndReturnsActivity)
