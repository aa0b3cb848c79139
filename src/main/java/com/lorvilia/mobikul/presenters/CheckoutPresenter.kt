/*
 * Backs the shipping step of checkout. The shipping selection is read straight from the fragment's
 * binding, and the address button opens a dialog listing the cart model's shipping options.
 * showAddressChoice accepts any CheckoutBaseFragment and builds the list only from the options it
 * is given.
 */
package com.lorvilia.mobikul.presenters

import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.activities.BaseActivity
import com.lorvilia.mobikul.adapter.CheckoutAddressAdapter
import com.lorvilia.mobikul.checkout.CheckoutData
import com.lorvilia.mobikul.checkout.SelectOption
import com.lorvilia.mobikul.databinding.CheckoutAddressBinding
import com.lorvilia.mobikul.fragments.CheckoutBaseFragment
import com.lorvilia.mobikul.fragments.CheckoutFragment

/** Handler of the shipping step of checkout. */
class CheckoutPresenter(val mFragmentContext: CheckoutFragment) {

    fun getSelectedShipping(): CheckoutData? = mFragmentContext.mContentViewBinding.cartModel

    fun onAddressClick() {
        // The !! throws when the binding holds no cart model yet.
        showAddressChoice(mFragmentContext, mFragmentContext.mContentViewBinding.cartModel!!.shippingOptions)
    }
}

/**
 * Lists the customer's addresses in the activity's dialog; a tapped row reaches the fragment's
 * onAddressSelected, which closes it with DialogHelper.dismissDialog.
 */
internal fun showAddressChoice(fragment: CheckoutBaseFragment, addresses: ArrayList<SelectOption>) {
    // The cast requires the fragment to live in a BaseActivity. The dialog is stored in that
    // activity's mCustomDialog so it can be dismissed from there later.
    val activity = fragment.context as BaseActivity
    val binding = DataBindingUtil.inflate<CheckoutAddressBinding>(LayoutInflater.from(activity), R.layout.fragment_address_list, null, false)
    binding.list.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
    binding.list.adapter = CheckoutAddressAdapter(fragment, addresses)
    activity.mCustomDialog = AlertDialog.Builder(activity, R.style.AlertDialogTheme).setView(binding.root).create()
    activity.mCustomDialog?.show()
}
