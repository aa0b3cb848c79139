package com.lorvilia.mobikul.presenters

import android.content.Intent
import com.lorvilia.mobikul.activities.AddEditAddressActivity
import com.lorvilia.mobikul.fragments.AddressBookFragment

/**
 * Navigator class for the AddressBookFragment.
 */
class AddressNavigator
/**
 * Constructor for [AddressNavigator] class.
 *
 * @param mFragmentContext The corresponding fragment.
 */
(val mFragmentContext: AddressBookFragment) {
    /**
     * Method to open Add or Edit address activity.
     *
     * @param addressId is the Id of the address.
     */
    fun openAddEditAddress(addressId: String) {
        val intent = Intent(mFragmentContext.context, AddEditAddressActivity::class.java)
        // An id of "0" is passed on as an empty string. Any other id is sent unchanged.
        intent.putExtra("addressId", if (addressId == "0") "" else addressId)
        // Throws if the binding data is still null, so the addresses must be loaded first.
        intent.putExtra("addressCount", mFragmentContext.contentViewBinding.address!!.addressCount)
        // The fragment's result handler must match request code 1008.
        mFragmentContext.startActivityForResult(intent, 1008)
    }
}
