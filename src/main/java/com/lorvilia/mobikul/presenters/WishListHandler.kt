/*
 * Sends the wishlist screen's bulk actions to the server and refreshes the list afterwards. Each
 * action turns loading on and sends one request with the session's store id and customer token. It
 * hands the answer to a ResultObserver, whose first callback turns loading off on success and
 * failure alike. Its second callback runs only for an accepted answer and reloads from page 1.
 */
package com.lorvilia.mobikul.presenters

import android.content.DialogInterface
import com.lorvilia.mobikul.network.ApiClient
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.activities.MyWishListActivity
import com.lorvilia.mobikul.helpers.DialogHelper
import com.lorvilia.mobikul.helpers.SessionHelper
import com.lorvilia.mobikul.model.BaseResponse
import com.lorvilia.mobikul.models.WishListResponse

/** Handler of the wishlist screen's buttons. After a change the list reloads from page 1. */
class WishListHandler(private val activity: MyWishListActivity) {

    /** The page shown, as the screen last received it. */
    var response: WishListResponse? = null

    /** Sends each item with the quantity shown for it. */
    fun addAllToCart() {
        // With no item bound yet, nothing is sent and loading is never turned on.
        val wishList = activity.mContentViewBinding.item ?: return
        activity.mContentViewBinding.setLoading(true)
        ApiClient.api().addAllToCart(SessionHelper.getStoreId(activity), SessionHelper.getCustomerToken(activity), wishList.jsonObject)
            .subscribeOnMain(ResultObserver<BaseResponse>(activity, { activity.mContentViewBinding.setLoading(false) }) {
                // The cart count in the answer goes to the activity before the list reloads.
                activity.updateCartCount(it.cartCount)
                reload()
            })
    }

    /** Sends each item's comment and quantity as shown, once one of them changed. */
    fun updateWishList() {
        // Before the first page has arrived there is nothing to send.
        val wishList = response ?: return
        activity.mContentViewBinding.setLoading(true)
        ApiClient.api().updateWishlist(SessionHelper.getStoreId(activity), SessionHelper.getCustomerToken(activity), wishList.jsonArray)
            .subscribeOnMain(ResultObserver<BaseResponse>(activity, { activity.mContentViewBinding.setLoading(false) }) { reload() })
    }

    fun clearWishList() {
        DialogHelper.showDialog(activity, activity.getString(R.string.clear_wish_list), activity.getString(R.string.clear_wish_list_msg),
            false, activity.getString(R.string.yes_clear_it), DialogInterface.OnClickListener { dialog, _ ->
                dialog.dismiss()
                // This runs only from the dialog's positive button; cancelling sends nothing.
                activity.mContentViewBinding.setLoading(true)
                ApiClient.api().clearWishlist(SessionHelper.getStoreId(activity), SessionHelper.getCustomerToken(activity))
                    .subscribeOnMain(ResultObserver<BaseResponse>(activity, { activity.mContentViewBinding.setLoading(false) }) { reload() })
            }, activity.getString(R.string.cancel), DismissCancelListener)
    }

    private fun reload() {
        // The page number is reset before callApi runs, so the reload asks for page 1 rather than
        // a later page.
        activity.mPageNumber = 1
        activity.callApi()
    }
}
