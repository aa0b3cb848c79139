/*
 * Asks for confirmation before removing the product from the wishlist. Confirming hands off to
 * ConfirmRemoveWishlistListener, and cancelling only closes the dialog.
 */
package com.lorvilia.mobikul.presenters

import android.view.View
import android.widget.PopupWindow
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.helpers.DialogHelper

class RemoveWishlistClickListener(private val presenter: ProductDetailPresenter, private val popupWindow: PopupWindow) : View.OnClickListener {

    override fun onClick(view: View) {
        DialogHelper.showDialog(
                presenter.mContext,
                presenter.mContext.getString(R.string.remove_item),
                presenter.mContext.getString(R.string.remove_wish_list_item_msg),
                false,
                presenter.mContext.getString(R.string.yes_remove_it),
                ConfirmRemoveWishlistListener(presenter),
                presenter.mContext.getString(R.string.cancel),
                DismissCancelListener)
        // The popup closes as soon as the dialog is requested, so it is gone whether the user
        // confirms or cancels.
        popupWindow.dismiss()
    }
}
