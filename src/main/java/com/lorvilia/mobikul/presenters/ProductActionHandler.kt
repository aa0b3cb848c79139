/*
 * Reacts to taps on the product tiles of a list and to the compare list's remove dialog. Opening a
 * product passes its id, name, thumbnail and dominant color as extras to the details screen; card
 * taps look these up in mListData by position. Wishlist taps need a logged-in customer, and they
 * change the list item's isInWishlist and wishlistItemId only after the server answers. Quick
 * add-to-cart sends one unit with no options and stores the returned quote id when it is non-zero.
 */
package com.lorvilia.mobikul.presenters

import android.content.Context
import com.lorvilia.mobikul.network.ApiClient
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.Toast
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.activities.ArActivity
import com.lorvilia.mobikul.activities.CompareProductsActivity
import com.lorvilia.mobikul.activities.ProductDetailsActivity
import com.lorvilia.mobikul.checkout.QuoteInfo
import com.lorvilia.mobikul.helpers.SessionHelper
import com.lorvilia.mobikul.helpers.ToastHelper
import com.lorvilia.mobikul.model.BaseResponse
import com.lorvilia.mobikul.models.ItemReference
import com.lorvilia.mobikul.network.ApiClient2
import com.lorvilia.mobikul.product.ProductItem
import org.json.JSONObject

/** Handler of the product tiles of a list: opens a product, toggles its wishlist state, adds it to the cart. */
class ProductActionHandler(val context: Context, private val mListData: ArrayList<ProductItem>) {

    fun onProductClick(id: String, name: String, thumbnail: String, dominantColor: String) {
        val intent = Intent(context, ProductDetailsActivity::class.java)
        intent.putExtra("productId", id)
        intent.putExtra("productName", name)
        intent.putExtra("productImage", thumbnail)
        intent.putExtra("productDominantColor", dominantColor)
        context.startActivity(intent)
    }

    fun onCardClick(position: Int) {
        // position must be a valid index into mListData, otherwise the list lookup throws.
        val product = mListData[position]
        onProductClick(product.entityId, product.name, product.thumbnail, product.dominantColor)
    }

    fun onArClick(arModelUrl: String) {
        context.startActivity(Intent(context, ArActivity::class.java).putExtra("arUrl", arModelUrl))
    }

    /** Guests are asked to log in. The tile redraws from the list item, so the tapped view needs no change. */
    fun onWishlistClick(view: View?, position: Int, productId: String, isInWishlist: Boolean, wishlistItemId: String) {
        if (!SessionHelper.isLoggedIn(context)) {
            ToastHelper.showToast(context, context.getString(R.string.login_first), Toast.LENGTH_LONG)
            return
        }
        val product = mListData[position]
        // The isInWishlist value passed by the caller, not the list item's own flag, decides the
        // request. Removal goes through ApiClient2 with the wishlist item id; adding goes through
        // ApiClient with the product id.
        if (isInWishlist) {
            ApiClient2.removeFromWishList(context, wishlistItemId).subscribeOnMain(ResultObserver<BaseResponse>(context) {
                product.isInWishlist = false
                product.wishlistItemId = ""
            })
        } else {
            ApiClient.api().addToWishlist(SessionHelper.getStoreId(context), SessionHelper.getCustomerToken(context), productId)
                .subscribeOnMain(ResultObserver<ItemReference>(context) {
                    product.isInWishlist = true
                    product.wishlistItemId = it.itemId
                })
        }
    }

    /** A product that needs options chosen first opens its page instead. */
    fun onAddToCartClick(needsOptions: Boolean, id: String, name: String, thumbnail: String, dominantColor: String) {
        if (needsOptions) {
            onProductClick(id, name, thumbnail, dominantColor)
            return
        }
        // Quantity "1", an empty options object and an empty item id describe a new line of one
        // unit. A non-zero quote id in the answer replaces the stored one, so later cart requests
        // use that quote; 0 leaves the stored id untouched.
        ApiClient.api().addToCart(SessionHelper.getStoreId(context), SessionHelper.getCustomerToken(context), SessionHelper.getQuoteId(context), id, "1", JSONObject(), "")
            .subscribeOnMain(ResultObserver<QuoteInfo>(context) { if (it.quoteId != 0) SessionHelper.setQuoteId(context, it.quoteId) })
    }

    /** Confirmed removal of a product from the compare list, which then reloads. */
    class RemoveItemClickListener(private val handler: ProductActionHandler, private val productId: String) : DialogInterface.OnClickListener {
        override fun onClick(dialogInterface: DialogInterface, which: Int) {
            dialogInterface.dismiss()
            val context = handler.context
            // Only a CompareProductsActivity reloads afterwards. From any other context the
            // removal happens with no reload.
            ApiClient.api().removeFromCompare(SessionHelper.getStoreId(context), SessionHelper.getCustomerToken(context), productId)
                .subscribeOnMain(ResultObserver<BaseResponse>(context) {
                    (context as? CompareProductsActivity)?.callApi()
                })
        }
    }
}
