/*
 * Sends the wishlist removal for the session's store and customer; removeFromWishList and
 * removeFromWishlist differ only in spelling and build the same request.
 */
package com.lorvilia.mobikul.network;

import android.content.Context;

import com.lorvilia.mobikul.helpers.SessionHelper;
import com.lorvilia.mobikul.model.BaseResponse;

import io.reactivex.Observable;

/** Requests that take their store and customer from the session. */
public final class ApiClient2 {

    public static Observable<BaseResponse> removeFromWishList(Context context, String itemId) {
        return ApiClient.api().removeFromWishlist(SessionHelper.getStoreId(context), SessionHelper.getCustomerToken(context), itemId);
    }

    public static Observable<BaseResponse> removeFromWishlist(Context context, String itemId) {
        return removeFromWishList(context, itemId);
    }
}
