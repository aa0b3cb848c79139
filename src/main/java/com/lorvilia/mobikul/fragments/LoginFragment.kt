/*
 * Builds the login sheet: it closes any open sign-up sheet, inflates the form, binds a
 * LoginPresenter and a fresh LoginValidator, and starts out not pending.
 */
package com.lorvilia.mobikul.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.databinding.InputFormBinding
import com.lorvilia.mobikul.models.LoginValidator
import com.lorvilia.mobikul.presenters.LoginPresenter

/**
 * The login sheet: e-mail or mobile and password, the way to a forgotten password and to sign-up.
 * It replaces the sign-up sheet when it opens.
 */
class LoginFragment : BaseBottomSheetDialog() {

    lateinit var contentViewBinding: InputFormBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        (activity?.supportFragmentManager?.findFragmentByTag(OrderPlacedFragment::class.java.simpleName) as OrderPlacedFragment?)?.close(false)
        contentViewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_login_bottom_sheet, container, false)
        contentViewBinding.setViewModel(LoginPresenter(this))
        contentViewBinding.setCustomer(LoginValidator())
        // Pending is cleared at creation; setLoading needs the binding, so it may only be called
        // from this point on.
        setLoading(false)
        // On devices without fingerprint support, the animation and message views are hidden.
        if (!LoginValidator.isFingerprintAvailable(this)) {
            contentViewBinding.loadingAnimation.visibility = View.GONE
            contentViewBinding.messageView.visibility = View.GONE
        }
        return contentViewBinding.root
    }

    fun setLoading(loading: Boolean) {
        contentViewBinding.setPending(loading)
    }
}
