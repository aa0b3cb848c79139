package com.lorvilia.mobikul.presenters

import android.app.Activity
import com.lorvilia.mobikul.network.ApiClient
import android.content.Intent
import android.widget.Toast
import com.google.gson.Gson
import com.hardwood4pro.android.R
import com.lorvilia.mobikul.activities.AddEditAddressActivity
import com.lorvilia.mobikul.helpers.SessionHelper
import com.lorvilia.mobikul.helpers.ToastHelper
import com.lorvilia.mobikul.models.AddressFormModel
import com.lorvilia.mobikul.models.CustomerAddress
import com.lorvilia.mobikul.models.ItemReference

/**
 * Handler of the address form. A customer's address is saved to the address book (one with an id,
 * loaded by "addressId" or handed in as "addressData", is changed); a guest's only goes back to the
 * caller. Either way the address returns, with its id, as the "addressData" result extra.
 */
class AddressFormHandler(private val activity: AddEditAddressActivity) {

    fun onFloatingButtonClick() {
        onSaveButtonClick(activity.mContentViewBinding.addressModel)
    }

    fun onSaveButtonClick(model: AddressFormModel?) {
        if (model == null || !isComplete(model.address)) return
        val address = model.address
        if (!SessionHelper.isLoggedIn(activity)) {
            finishWith(address)
            return
        }
        activity.mContentViewBinding.setLoading(true)
        ApiClient.api().saveAddress(SessionHelper.getStoreId(activity), SessionHelper.getCustomerToken(activity),
            address.entityId, Gson().toJson(address))
            .subscribeOnMain(ResultObserver<ItemReference>(activity, { activity.mContentViewBinding.setLoading(false) }) {
                address.entityId = it.itemId
                finishWith(address)
            })
    }

    /** Names the first required field left empty. */
    private fun isComplete(address: CustomerAddress): Boolean {
        val required = mutableListOf(address.firstName to R.string.first_name, address.lastName to R.string.last_name,
            address.street.firstOrNull().orEmpty() to R.string.street_address, address.city to R.string.city,
            address.postcode to R.string.zip_code, address.countryId to R.string.country, address.telephone to R.string.phone_number)
        if (!SessionHelper.isLoggedIn(activity)) required.add(address.email to R.string.email)
        val missing = required.firstOrNull { it.first.isBlank() } ?: return true
        ToastHelper.showToast(activity, "${activity.getString(missing.second)} ${activity.getString(R.string.is_required)}", Toast.LENGTH_LONG)
        return false
    }

    private fun finishWith(address: CustomerAddress) {
        activity.setResult(Activity.RESULT_OK, Intent().putExtra("addressData", address))
        activity.finish()
    }
}
