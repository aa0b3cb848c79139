/*
 * Fetches one order's details for the session's store, customer and currency, passing through the
 * caller's eTag and the order's increment id.
 */
package com.lorvilia.mobikul.network

import android.content.Context
import com.lorvilia.mobikul.helpers.SessionHelper
import com.lorvilia.mobikul.models.OrderDetail
import io.reactivex.Observable

class ApiConnection {
    companion object {
        fun getOrderDetails(context: Context, eTag: String, incrementId: String): Observable<OrderDetail> =
            ApiClient.api().getOrderDetails(eTag, SessionHelper.getStoreId(context), SessionHelper.getCustomerToken(context),
                SessionHelper.getCurrencyCode(context), incrementId)
    }
}
