package com.lorvilia.mobikul.presenters

import android.content.DialogInterface
import com.lorvilia.mobikul.network.ApiClient
import android.content.Intent
import com.lorvilia.mobikul.activities.AddEditAddressActivity
import com.lorvilia.mobikul.activities.AddressBookActivity
import com.lorvilia.mobikul.helpers.SessionHelper
import com.lorvilia.mobikul.model.BaseResponse

/** Handler of the address book; the form's result comes back to the activity under request code 1008. */
class AddressBookHandler(val activity: AddressBookActivity) {

    /** An empty id opens a blank form for a new address. */
    fun openAddressForm(addressId: String) {
        val intent = Intent(activity, AddEditAddressActivity::class.java)
        intent.putExtra("addressId", addressId)
        activity.startActivityForResult(intent, 1008)
    }

    class RemoveAddressListener(private val handler: AddressBookHandler, private val addressId: String) : DialogInterface.OnClickListener {
        override fun onClick(dialogInterface: DialogInterface, which: Int) {
            dialogInterface.dismiss()
            val activity = handler.activity
            ApiClient.api().deleteAddress(SessionHelper.getStoreId(activity), SessionHelper.getCustomerToken(activity), addressId)
                .subscribeOnMain(ResultObserver<BaseResponse>(activity) { activity.callApi() })
        }
    }
}
