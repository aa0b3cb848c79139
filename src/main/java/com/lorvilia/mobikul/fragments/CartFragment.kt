package com.lorvilia.mobikul.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.adapter.CartItemAdapter
import com.lorvilia.mobikul.adapter.HorizontalProductAdapter
import com.lorvilia.mobikul.adapter.PriceDetailsAdapter
import com.lorvilia.mobikul.databinding.AnimatedMessageBinding
import com.lorvilia.mobikul.databinding.CartBinding
import com.lorvilia.mobikul.helpers.LocaleHelper
import com.lorvilia.mobikul.helpers.NetworkUtils
import com.lorvilia.mobikul.helpers.ToastHelper
import com.lorvilia.mobikul.model.BaseResponse
import com.lorvilia.mobikul.model.catalog.Cart
import com.lorvilia.mobikul.network.ApiClient
import com.lorvilia.mobikul.network.NetworkSubscriber
import com.lorvilia.mobikul.presenters.CartController
import com.lorvilia.mobikul.presenters.EmptyMarkerThree
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The cart, as a bottom sheet over the screen that shows it under the tag of this class's simple
 * name: its lines with their quantities, the coupon, the price details, the cross-sells and the way
 * to checkout.
 */
class CartFragment : BaseBottomSheetDialog() {

    lateinit var contentBinding: CartBinding
    private var paused = false
    private var emptyView: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        contentBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_cart_bottom_sheet, container, false)
        contentBinding.setListener(CartController(this))
        return contentBinding.getRoot()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        loadCart()
    }

    /** Back from a screen opened over the sheet (sign-in, product), the cart is fetched again: it may have changed there. */
    override fun onResume() {
        super.onResume()
        if (paused) loadCart()
        paused = false
    }

    override fun onPause() {
        super.onPause()
        paused = true
    }

    /** Fetches the cart again, e.g. after a line, the coupon or the quantities changed. */
    fun loadCart() {
        val context = context ?: return
        contentBinding.setLoading(true)
        ApiClient.api()
            .getCartDetails(LocaleHelper.getStoreId(context), LocaleHelper.getCustomerToken(context), LocaleHelper.getQuoteId(context),
                LocaleHelper.getCurrencyCode(context))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(CartSubscriber())
    }

    private fun showCart(cart: Cart) {
        cart.summaryText = cart.descriptionMessage
        contentBinding.setPageModel(cart)
        contentBinding.topList.adapter = CartItemAdapter(this, cart.items, true)
        contentBinding.itemList.adapter = PriceDetailsAdapter(context!!, cart.totalsData)
        contentBinding.bottomList.adapter = HorizontalProductAdapter(context!!, cart.crossSellList)
        (contentBinding.getRoot() as ViewGroup).removeView(emptyView)
        emptyView = null
        // An empty cart says so; its button closes the sheet (AnimatedMessageBinding looks the sheet up by tag).
        if (cart.items.isEmpty()) {
            val empty = DataBindingUtil.inflate<AnimatedMessageBinding>(LayoutInflater.from(context), R.layout.fragment_empty, contentBinding.getRoot() as ViewGroup, true)
            empty.setViewModel(EmptyMarkerThree())
            empty.setTitle(getString(R.string.cart_is_empty))
            empty.setShowButton(true)
            emptyView = empty.root
        }
    }

    /** Closes the sheet when false: back, the heading's collapse and the wishlist link under which the cart was opened. */
    fun updateLoading(loading: Boolean) {
        setVisible(loading)
    }

    fun setVisible(visible: Boolean) {
        if (!visible) dismiss()
    }

    private inner class CartSubscriber : NetworkSubscriber<Cart>(context!!, true) {
        override fun onSuccess(response: BaseResponse) {
            super.onSuccess(response)
            if (context != null) {
                contentBinding.setLoading(false)
                showCart(response as Cart)
            }
        }

        override fun onError(e: Throwable) {
            super.onError(e)
            if (context != null) {
                contentBinding.setLoading(false)
                ToastHelper.showToast(context!!, NetworkUtils.getErrorMessage(context!!, e), Toast.LENGTH_LONG)
            }
        }
    }
}
