package com.lorvilia.mobikul.presenters

import android.content.DialogInterface
import android.content.Intent
import com.lorvilia.mobikul.activities.HomeActivity
import com.lorvilia.mobikul.fragments.BaseFragment
import com.lorvilia.mobikul.helpers.SessionHelper

/** Handler of the navigation drawer's header and links. */
class NavDrawerPresenter(val fragment: BaseFragment) {

    /** Ends the customer's session and starts the home screen afresh, as a guest. */
    class LogoutListener(private val presenter: NavDrawerPresenter) : DialogInterface.OnClickListener {
        override fun onClick(dialogInterface: DialogInterface, which: Int) {
            dialogInterface.dismiss()
            val context = presenter.fragment.context!!
            SessionHelper.setCustomerId(context, 0)
            SessionHelper.setCustomerToken(context, "")
            SessionHelper.setCustomerName(context, "")
            SessionHelper.setQuoteId(context, 0)
            context.startActivity(Intent(context, HomeActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        }
    }
}
