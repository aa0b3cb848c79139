/*
 * Non-cancelable dialog for a password reset request. onCreateView inflates a data-bound layout
 * and gives it a loading flag set to false, an EmailHolder built from the "email" argument and a
 * ForgotPasswordPresenter bound to this fragment. It then returns the binding's root as the
 * dialog's view.
 */
package com.lorvilia.mobikul.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.databinding.ForgotPasswordBaseBinding
import com.lorvilia.mobikul.models.EmailHolder
import com.lorvilia.mobikul.presenters.ForgotPasswordPresenter

@Suppress("unused")
class ForgotPasswordDialog : androidx.fragment.app.DialogFragment() {
    /**
     * Assigned in onCreateView, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var contentViewBinding: ForgotPasswordBaseBinding

    @Suppress("unused")
    companion object {

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        contentViewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_forgot_password_dialog, container, false)
        isCancelable = false
        contentViewBinding.setLoading(false)
        // Callers must supply a non-null "email" string argument, or this line throws.
        contentViewBinding.setEmailHolder(EmailHolder(arguments!!.getString("email")!!))
        contentViewBinding.setPresenter(ForgotPasswordPresenter(this))
        return contentViewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
