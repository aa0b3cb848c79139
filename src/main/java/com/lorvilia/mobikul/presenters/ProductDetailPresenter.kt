/*
 * Drives the product page's actions: opening the AR view and the review sheet, adding to the
 * wishlist with an animation, and adding to the cart with an optional jump to checkout. Two flags,
 * isWishlistUpdating and isLoading, drop repeated taps while a request is open. Each action reads
 * the binding's dashboardModel through !!, which throws if it is not set. repeatRunnable wraps a
 * CounterRunnable around this presenter, and repeatHandler is bound to the main looper, so
 * anything it posts runs on the UI thread.
 */
package com.lorvilia.mobikul.presenters

import android.content.Intent
import com.lorvilia.mobikul.network.ApiClient
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.activities.ArActivity
import com.lorvilia.mobikul.activities.CheckoutActivity
import com.lorvilia.mobikul.activities.ProductDetailsActivity
import com.lorvilia.mobikul.checkout.QuoteInfo
import com.lorvilia.mobikul.fragments.ProductCreateReviewBottomSheet
import com.lorvilia.mobikul.helpers.SessionHelper
import com.lorvilia.mobikul.helpers.ToastHelper
import com.lorvilia.mobikul.model.BaseResponse
import com.lorvilia.mobikul.models.ItemReference
import com.lorvilia.mobikul.network.NetworkSubscriber

/**
 * Handler of the product page. quantity, increment, repeatDelay, repeatHandler and repeatRunnable
 * drive the repeated quantity steps while the plus or minus view is held (CounterRunnable).
 */
class ProductDetailPresenter(@JvmField val mContext: ProductDetailsActivity) {

    @JvmField var isLoading = false
    var isWishlistUpdating = false

    @JvmField var quantity = 0
    @JvmField var increment = false
    @JvmField var repeatDelay = 200
    @JvmField val repeatHandler = Handler(Looper.getMainLooper())
    @JvmField val repeatRunnable: Runnable = CounterRunnable(this)

    fun showMessage(message: String) {
        ToastHelper.showToast(mContext, message, Toast.LENGTH_LONG)
    }

    /** Opens the product's AR model in the app's AR view. */
    fun startArView() {
        mContext.startActivity(Intent(mContext, ArActivity::class.java).putExtra("arUrl", mContext.mContentViewBinding.dashboardModel!!.arUrl))
    }

    /** Guests may review only where the store allows it. */
    fun openAddReview() {
        val product = mContext.mContentViewBinding.dashboardModel!!
        // A guest is blocked only when the product also disallows guest reviews. A logged-in
        // customer always gets the sheet.
        if (!SessionHelper.isLoggedIn(mContext) && !product.guestCanReview) {
            showMessage(mContext.getString(R.string.login_first))
            return
        }
        val sheet = ProductCreateReviewBottomSheet()
        sheet.arguments = Bundle().apply { putString("productId", product.productId); putString("productName", product.name); putString("thumbNail", product.thumbNail) }
        sheet.show(mContext.supportFragmentManager, ProductCreateReviewBottomSheet::class.java.simpleName)
    }

    /** The wishlist popup's "add to wish list again" entry. */
    fun hideOptions() {
        addToWishList()
    }

    fun addToWishList() {
        // The guard is set before the animation starts and reset in both onSuccess and onError.
        // Without it, a double tap would send two add requests.
        if (isWishlistUpdating) return
        isWishlistUpdating = true
        val product = mContext.mContentViewBinding.dashboardModel!!
        val animation = mContext.mContentViewBinding.wishListAnimation
        // The animation plays at once, before the answer arrives. An unsuccessful answer or an
        // error cancels it and rewinds it to progress 0.
        animation.setSpeed(1f)
        animation.playAnimation()
        ApiClient.api().addToWishlist(SessionHelper.getStoreId(mContext), SessionHelper.getCustomerToken(mContext), product.productId)
            .subscribeOnMain(object : NetworkSubscriber<ItemReference>(mContext, true) {
                override fun onSuccess(response: BaseResponse) {
                    super.onSuccess(response)
                    isWishlistUpdating = false
                    showMessage(response.message)
                    if (response.success) {
                        product.inWishlist = true
                        // The cast relies on the request answering with an ItemReference, whose
                        // itemId is kept on the product model.
                        product.wishlistItemId = (response as ItemReference).itemId
                    } else {
                        animation.cancelAnimation()
                        animation.setProgress(0f)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    isWishlistUpdating = false
                    animation.cancelAnimation()
                    animation.setProgress(0f)
                    showMessage(mContext.getString(R.string.something_went_wrong))
                }
            })
    }

    /** With the chosen options; opened to edit a cart line (itemId), it changes that line. buyNow goes on to checkout once the product is in the cart. */
    fun addToCart(buyNow: Boolean) {
        // isLoading and the binding's isLoading are set together here and cleared together in the
        // observer's first lambda. Until then, any further tap returns at this check.
        if (isLoading) return
        isLoading = true
        val product = mContext.mContentViewBinding.dashboardModel!!
        mContext.mContentViewBinding.isLoading = true
        ApiClient.api().addToCart(SessionHelper.getStoreId(mContext), SessionHelper.getCustomerToken(mContext), SessionHelper.getQuoteId(mContext),
            product.productId, product.quantity, mContext.cartParams(), mContext.itemId)
            .subscribeOnMain(ResultObserver<QuoteInfo>(mContext, {
                isLoading = false
                mContext.mContentViewBinding.isLoading = false
            }) { response ->
                if (response.quoteId != 0) SessionHelper.setQuoteId(mContext, response.quoteId)
                if (buyNow) {
                    // The answer's isVirtual flag is handed to checkout as the isVirtualCart
                    // extra.
                    mContext.startActivity(Intent(mContext, CheckoutActivity::class.java).putExtra("isVirtualCart", response.isVirtual))
                }
            })
    }
}
