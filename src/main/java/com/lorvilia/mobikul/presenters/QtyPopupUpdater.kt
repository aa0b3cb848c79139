/*
 * Writes a quantity picked in a popup back into one list row, found by the stored position. The
 * constructor fixes the context, popup and position; updateQuantity then branches on the type of
 * context. A wish-list activity gets its adapter row updated and its presenter's updateWishList
 * called. Any other context is treated as a BaseActivity whose cart fragment is found by tag.
 */
package com.lorvilia.mobikul.presenters

import android.content.Context
import android.widget.PopupWindow
import androidx.fragment.app.Fragment
import com.lorvilia.mobikul.activities.BaseActivity
import com.lorvilia.mobikul.activities.MyWishListActivity
import com.lorvilia.mobikul.adapter.CartItemAdapter as CartItemsRvAdapter
import com.lorvilia.mobikul.adapter.MyWishListAdapter as MyWishListRvAdapter
import com.lorvilia.mobikul.fragments.CartFragment

class QtyPopupUpdater {
    val context: Context
    val qtyPopupWindow: PopupWindow
    val position: Int


    constructor(argContext: Context, argQtyPopupWindow: PopupWindow, argPosition: Int) {
        context = argContext
        qtyPopupWindow = argQtyPopupWindow
        position = argPosition
    }

    // Closes the popup and applies the chosen quantity to the item in the wish list or the cart.
    fun updateQuantity(argQty: String) {
        qtyPopupWindow.dismiss()
        if (context is MyWishListActivity) {
            (context.mContentViewBinding.wishList.adapter as MyWishListRvAdapter).mListData[position].qty = argQty
            context.presenter.updateWishList()
        } else {
            // This cast throws if the context is neither a MyWishListActivity nor a BaseActivity.
            val fragment: Fragment? = (context as BaseActivity).supportFragmentManager.findFragmentByTag(CartFragment::class.java.simpleName)
            // If no fragment carries that tag, the quantity is dropped; when one does, only the
            // row's qty changes here.
            if (fragment != null && fragment is CartFragment) {
                (fragment.contentBinding.topList.adapter as CartItemsRvAdapter).items.get(position).qty = argQty
            }
        }
    }
}
