/*
 * Handles confirmation that the shown product should leave the wishlist. It closes the dialog,
 * marks the presenter as updating, plays the wishlist animation backward and sends the removal
 * request. The nested subscriber always clears the updating flag. On success it clears the
 * product's wishlist state and saves it. Otherwise it puts the animation back on its end frame.
 */
package com.lorvilia.mobikul.presenters

import android.content.DialogInterface
import com.google.gson.Gson
import com.lorvilia.mobikul.activities.BaseActivity
import com.lorvilia.mobikul.helpers.LocaleHelper
import com.lorvilia.mobikul.model.BaseResponse
import com.lorvilia.mobikul.network.ApiClient2
import com.lorvilia.mobikul.network.NetworkSubscriber
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ConfirmRemoveWishlistListener(private val presenter: ProductDetailPresenter) : DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface, i1: Int) {
        dialogInterface.dismiss()

        // Set before the request and cleared in both callbacks below, so the presenter can tell
        // that an update is in flight.
        presenter.isWishlistUpdating = true
        // A negative speed plays the animation in reverse as immediate feedback, before the server
        // answers.
        presenter.mContext.mContentViewBinding.wishListAnimation.setSpeed(-1f)
        presenter.mContext.mContentViewBinding.wishListAnimation.playAnimation()

        // The model must already be set here, or the !! throws before any request is made.
        val product = presenter.mContext.mContentViewBinding.dashboardModel!!

        // The request runs on the io scheduler, and its callbacks come back on the main thread,
        // where the binding is touched.
        ApiClient2.removeFromWishlist(presenter.mContext, product.wishlistItemId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : NetworkSubscriber<BaseResponse>(presenter.mContext, false) {

                override fun onSuccess(removeFromWishList: BaseResponse) {
                    super.onSuccess(removeFromWishList)
                    presenter.isWishlistUpdating = false
                    if (removeFromWishList.success) {
                        presenter.mContext.mContentViewBinding.dashboardModel!!.inWishlist = false
                        presenter.mContext.mContentViewBinding.dashboardModel!!.wishlistItemId = ""
                        // Saves the updated product as JSON under store, currency and product id,
                        // so the stored copy matches the screen.
                        BaseActivity.mDataBaseHandler.updateProductData(
                            LocaleHelper.SessionHelper.getStoreId(presenter.mContext),
                            LocaleHelper.SessionHelper.getCurrencyCode(presenter.mContext),
                            presenter.mContext.mContentViewBinding.dashboardModel!!.productId,
                            Gson().toJson(presenter.mContext.mContentViewBinding.dashboardModel))
                    } else {
                        // A reply without success undoes the reverse play by stopping the
                        // animation and jumping to its last frame.
                        presenter.mContext.mContentViewBinding.wishListAnimation.cancelAnimation()
                        presenter.mContext.mContentViewBinding.wishListAnimation.setProgress(1f)
                    }

                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    presenter.isWishlistUpdating = false
                    presenter.mContext.mContentViewBinding.wishListAnimation.cancelAnimation()
                    presenter.mContext.mContentViewBinding.wishListAnimation.setProgress(1f)
                }
            })
    }
}
