package com.lorvilia.mobikul.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.adapter.CheckoutAddressAdapter
import com.lorvilia.mobikul.checkout.CheckoutData
import com.lorvilia.mobikul.databinding.CheckoutAddressBinding

/**
 * The saved addresses a checkout step can choose from, shown over the step; choosing one hands it
 * to the step and closes the list.
 */
class AddressListFragment : CheckoutBaseFragment() {

    lateinit var mContentViewBinding: CheckoutAddressBinding
    var checkoutData = CheckoutData()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mContentViewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_address_list, container, false)
        return mContentViewBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mContentViewBinding.list.adapter = CheckoutAddressAdapter(this, checkoutData.addressList)
    }
}
