/*
 * Sends the cart sheet's changes (applying or removing a coupon, emptying the cart) and scrolls
 * parts of the sheet into view. Each request first turns on the sheet's loading state and is
 * observed by an UpdateCartObserver. That observer carries one lambda that turns the loading state
 * off and one that reloads the cart, so the sheet is rebuilt from the server's cart after a
 * change. The two runnables scroll the sheet's scroll view to the top of the footer or of the
 * content view.
 */
package com.lorvilia.mobikul.presenters

import android.content.Context
import com.lorvilia.mobikul.network.ApiClient
import android.content.DialogInterface
import com.lorvilia.mobikul.fragments.CartFragment
import com.lorvilia.mobikul.helpers.SessionHelper
import com.lorvilia.mobikul.model.BaseResponse

/** Handler of the cart sheet. Every change to the cart is followed by a reload of the cart. */
class CartController(val fragment: CartFragment) {

    fun applyCoupon(couponCode: String, remove: Boolean) {
        val context = fragment.context!!
        fragment.contentBinding.setLoading(true)
        // The remove flag goes to the server as 1 to drop the coupon and 0 to apply it. couponCode
        // is sent in both cases.
        ApiClient.api().applyCoupon(SessionHelper.getCustomerToken(context), SessionHelper.getQuoteId(context), SessionHelper.getStoreId(context),
            couponCode, if (remove) 1 else 0)
            .subscribeOnMain(UpdateCartObserver(this, context))
    }

    class UpdateCartObserver(controller: CartController, context: Context) :
        ResultObserver<BaseResponse>(context, { controller.fragment.contentBinding.setLoading(false) }, { controller.fragment.loadCart() })

    class EmptyCartClickListener(private val controller: CartController) : DialogInterface.OnClickListener {
        override fun onClick(dialogInterface: DialogInterface, which: Int) {
            dialogInterface.dismiss()
            val context = controller.fragment.context!!
            controller.fragment.contentBinding.setLoading(true)
            ApiClient.api().emptyCart(SessionHelper.getCustomerToken(context), SessionHelper.getQuoteId(context), SessionHelper.getStoreId(context))
                .subscribeOnMain(UpdateCartObserver(controller, context))
        }
    }

    /** Brings the just expanded footer into view. */
    class CartHeadingRunnable(private val controller: CartController) : Runnable {
        override fun run() {
            val binding = controller.fragment.contentBinding
            binding.scrollView.smoothScrollTo(0, binding.footer.top)
        }
    }

    /** Brings the just expanded price details into view. */
    class PriceDetailsRunnable(private val controller: CartController) : Runnable {
        override fun run() {
            val binding = controller.fragment.contentBinding
            binding.scrollView.smoothScrollTo(0, binding.content.top)
        }
    }
}
