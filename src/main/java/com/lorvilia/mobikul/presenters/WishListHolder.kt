/*
 * Handles two wish-list actions on MyWishListActivity: removing an item once a dialog is
 * confirmed, and processing the response to a move-to-cart request. Both handlers turn off the
 * activity's loading state when a response or error arrives. On success they update the cart
 * count, show the server message as a toast, and reload the list from page 1 through callApi. On a
 * server-side failure or a network error they show a dialog whose OK button only closes it.
 * Removal also rewrites the product's cached row in the local database so that it is no longer
 * marked as wishlisted.
 */
package com.lorvilia.mobikul.presenters

import android.content.Context
import android.content.DialogInterface
import android.widget.Toast
import com.google.gson.Gson
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.activities.BaseActivity
import com.lorvilia.mobikul.activities.MyWishListActivity
import com.lorvilia.mobikul.helpers.DialogHelper
import com.lorvilia.mobikul.helpers.LocaleHelper
import com.lorvilia.mobikul.helpers.NetworkUtils
import com.lorvilia.mobikul.helpers.ToastHelper
import com.lorvilia.mobikul.model.BaseResponse
import com.lorvilia.mobikul.product.ProductItem
import com.lorvilia.mobikul.network.ApiClient2
import com.lorvilia.mobikul.network.NetworkSubscriber
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Gives the listener and observer below a shared reference to the wish-list screen.
 */
class WishListHolder(@JvmField val activity: MyWishListActivity)

/**
 * Button handler for the removal confirmation; position is only read once the response arrives, to
 * look up the product id in the bound wishList, so it must still point at the same entry by then.
 */
class RemoveFromWishListClickListener(val holder: WishListHolder, private val wishlistItemId: String, private val position: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface, i: Int) {
        // Closes the confirmation first; the loading state turned on next is turned off again in
        // both onSuccess and onError.
        dialogInterface.dismiss()
        holder.activity.mContentViewBinding.setLoading(true)
        // Subscription happens on the io scheduler and results are delivered on the main thread,
        // because the callbacks update views and show dialogs.
        ApiClient2.removeFromWishList(holder.activity, wishlistItemId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .apply { subscribe(object : NetworkSubscriber<BaseResponse>(holder.activity, true) {
                    override fun onSuccess(removeFromWishList: BaseResponse) {
                        super.onSuccess(removeFromWishList)
                        holder.activity.mContentViewBinding.setLoading(false)
                        // A response that arrives without error can still carry success false,
                        // which is reported through the error dialog instead.
                        if (removeFromWishList.success) {
                            val dbHandler = BaseActivity.mDataBaseHandler
                            val storeId = LocaleHelper.SessionHelper.getStoreId(holder.activity)
                            val currencyCode = LocaleHelper.SessionHelper.getCurrencyCode(holder.activity)
                            val pID = holder.activity.mContentViewBinding.item!!.wishList[position].productId
                            // The placeholders are bound in order to the product id, the store id
                            // and the currency code, so each store and currency pair has its own
                            // cached row for a product.
                            val selectQuery = "SELECT ${dbHandler.productDataColumn} FROM ${dbHandler.productTableName} WHERE ${dbHandler.productIdColumn} = ? AND ${dbHandler.storeIdColumn} = ? AND ${dbHandler.currencyCodeColumn} = ?"
                            val cursor = dbHandler.writableDatabase.rawQuery(selectQuery, arrayOf(pID, storeId, currencyCode))
                            // With no cached row there is nothing to update and the step is
                            // skipped; the cursor is closed in either case.
                            if (cursor.moveToFirst()) {
                                // Column 0 holds the product data, as it is the only column
                                // selected.
                                val productTileData = Gson().fromJson(cursor.getString(0),
                                        ProductItem::class.java)
                                productTileData.apply {
                                    // Clears the wish-list state in the cached copy, so screens
                                    // that read from the cache no longer show the product as
                                    // wishlisted.
                                    isInWishlist = false
                                    wishlistItemId = ""
                                    val data = Gson().toJson(productTileData)
                                    dbHandler.updateProductData(storeId, currencyCode, pID!!, data)
                                }
                            }
                            cursor.close()
                            holder.activity.updateCartCount(removeFromWishList.cartCount)
                            ToastHelper.show(holder.activity, removeFromWishList.message, Toast.LENGTH_SHORT)
                            // Resetting to page 1 makes callApi reload the list from the start, so
                            // the removed item disappears from it.
                            holder.activity.mPageNumber = 1
                            holder.activity.callApi()
                        } else {
                            // Shows the server's own message under a generic error title.
                            DialogHelper.showDialog(holder.activity, holder.activity.getString(R.string.error),
                                    removeFromWishList.message, false,
                                    holder.activity.getString(R.string.ok),
                                    RemoveFailureDismissListener, null, null)
                        }
                    }

                    // The error text comes from NetworkUtils, based on the exception.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        holder.activity.mContentViewBinding.setLoading(false)
                        DialogHelper.showDialog(holder.activity, holder.activity.getString(R.string.error), NetworkUtils.getErrorMessage(holder.activity, e), false, holder.activity.getString(R.string.ok), RemoveErrorDismissListener, null, null)
                    }
                })
                }
    }
}

/**
 * Subscriber for the move-to-cart response; it turns the loading state off but never turns it on.
 */
class AddToCartObserver(private val holder: WishListHolder, context: Context) : NetworkSubscriber<BaseResponse>(context, true) {
    override fun onSuccess(wishListToCartResponse: BaseResponse) {
        super.onSuccess(wishListToCartResponse)
        holder.activity.mContentViewBinding.setLoading(false)
        // Success refreshes the cart count and the list the same way removal does, without
        // touching the local product cache.
        if (wishListToCartResponse.success) {
            holder.activity.updateCartCount(wishListToCartResponse.cartCount)
            holder.activity.updateCartCount(wishListToCartResponse.cartCount)
            ToastHelper.show(holder.activity, wishListToCartResponse.message, Toast.LENGTH_SHORT)
            holder.activity.mPageNumber = 1
            holder.activity.callApi()
        } else {
            // The failure dialog is titled with the move_to_cart string and shows the server's
            // message.
            DialogHelper.showDialog(holder.activity, holder.activity.getString(R.string.move_to_cart), wishListToCartResponse.message, false, holder.activity.getString(R.string.ok), AddFailureDismissListener, null, null)
        }
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        holder.activity.mContentViewBinding.setLoading(false)
        DialogHelper.showDialog(holder.activity, holder.activity.getString(R.string.error), NetworkUtils.getErrorMessage(holder.activity, e), false, holder.activity.getString(R.string.ok), AddErrorDismissListener, null, null)
    }

}

/**
 * Stateless singleton used as the OK action of the move-to-cart failure dialog; it only closes the
 * dialog.
 */
object AddFailureDismissListener : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface, i: Int) {
        dialogInterface.dismiss()
    }
}

/**
 * OK action of the removal failure dialog; it only closes the dialog.
 */
object RemoveFailureDismissListener : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface, i: Int) {
        dialogInterface.dismiss()
    }
}
/**
 * OK action of the move-to-cart network error dialog; it only closes the dialog.
 */
object AddErrorDismissListener : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface, i: Int) {
        dialogInterface.dismiss()
    }
}

/**
 * OK action of the removal network error dialog; it only closes the dialog.
 */
object RemoveErrorDismissListener : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface, i: Int) {
        dialogInterface.dismiss()
    }
}
