/*
 * Wraps an OrderDetailsActivity, exposed to Java as a public field.
 */
package com.lorvilia.mobikul.presenters

import com.lorvilia.mobikul.activities.OrderDetailsActivity

class OrderDetailsActivityHolder(@JvmField val mContext: OrderDetailsActivity)
