/*
 * Carries out the two confirmed actions on a cart line: moving it to the wishlist or removing it
 * from the cart. Each is a dialog button listener that holds the handler and the line's itemId.
 * Both follow one pattern. They dismiss the dialog, show the cart sheet's loading state, and send
 * the request with the session's store id and customer token, plus the quote id for removal. A
 * ResultObserver then gets one lambda that clears the loading state and one that reloads the cart
 * through loadCart.
 */
package com.lorvilia.mobikul.presenters

import android.content.DialogInterface
import com.lorvilia.mobikul.network.ApiClient
import com.lorvilia.mobikul.fragments.CartFragment
import com.lorvilia.mobikul.helpers.SessionHelper
import com.lorvilia.mobikul.model.BaseResponse

/** Handler of a cart line; activity is the cart sheet showing it, which reloads after a change. */
class CartActionHandler(val activity: CartFragment) {

    class MoveToWishlistListener(private val handler: CartActionHandler, private val itemId: String) : DialogInterface.OnClickListener {
        override fun onClick(dialogInterface: DialogInterface, which: Int) {
            dialogInterface.dismiss()
            val context = handler.activity.context!!
            handler.activity.contentBinding.setLoading(true)
            ApiClient.api().moveToWishlist(SessionHelper.getStoreId(context), SessionHelper.getCustomerToken(context), itemId)
                .subscribeOnMain(ResultObserver<BaseResponse>(context, { handler.activity.contentBinding.setLoading(false) }) { handler.activity.loadCart() })
        }
    }

    class RemoveFromCartListener(private val handler: CartActionHandler, private val itemId: String) : DialogInterface.OnClickListener {
        override fun onClick(dialogInterface: DialogInterface, which: Int) {
            dialogInterface.dismiss()
            // context!! throws if the sheet has been detached from its host by the time the button
            // is pressed.
            val context = handler.activity.context!!
            handler.activity.contentBinding.setLoading(true)
            ApiClient.api().removeCartItem(SessionHelper.getCustomerToken(context), SessionHelper.getQuoteId(context), SessionHelper.getStoreId(context), itemId)
                .subscribeOnMain(ResultObserver<BaseResponse>(context, { handler.activity.contentBinding.setLoading(false) }) { handler.activity.loadCart() })
        }
    }
}
