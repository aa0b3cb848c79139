package com.lorvilia.mobikul.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.databinding.AddressBindingBase
import com.lorvilia.mobikul.presenters.CheckoutPromptHandler

/**
 * Asks a shopper who is not signed in at checkout to sign in, to register or, where the cart allows
 * it, to check out as a guest. A cart holding downloadable products allows it only when the store
 * lets guests buy those.
 */
class GuestCheckoutDialog : BaseBottomSheetDialog() {

    lateinit var mContentViewBinding: AddressBindingBase

    @JvmField
    var isVirtualCart = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        mContentViewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_proceed_checkout_bottom_sheet, container, false)
        val arguments = arguments ?: Bundle()
        isVirtualCart = arguments.getBoolean("isVirtualCart")
        if (arguments.getBoolean("isAllowedGuestCheckout") &&
            (!arguments.getBoolean("containsDownloadableProducts") || arguments.getBoolean("canGuestCheckoutDownloadable"))) {
            mContentViewBinding.setLoggedIn()
        }
        mContentViewBinding.setHandler(CheckoutPromptHandler(this))
        return mContentViewBinding.root
    }

    fun setVisible(visible: Boolean) {
        if (!visible) dismiss()
    }
}
