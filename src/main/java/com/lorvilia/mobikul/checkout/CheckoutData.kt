package com.lorvilia.mobikul.checkout

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableField
import com.lorvilia.mobikul.models.CustomerAddress

/**
 * State of one checkout step (shipping or billing): the customer's saved addresses, the one chosen
 * (id "0": none yet, "new": the address typed into the form, kept in [address]) and the shipping
 * method picked. Property 17 is sameAddress, 0 any other change.
 */
class CheckoutData : BaseObservable() {

    @JvmField
    var address = CustomerAddress()

    /** Id of the billing address last tapped in the address list. */
    @JvmField
    val addressId = ObservableField<String>()

    @JvmField
    var addressList = ArrayList<SelectOption>()

    /** The step edits the typed address rather than offering a new one. */
    @JvmField
    var editMode = false

    var hasAddress = false

    @JvmField
    var sameAddress = true

    var selectedAddress = SelectOption()
        set(value) {
            field = value
            notifyChange()
        }

    var selectedShippingMethod = ""

    fun setSameAddress(same: Boolean) {
        sameAddress = same
        notifyPropertyChanged(17)
    }

    /** Chooses the saved address with this id, or the typed one for "new". */
    fun selectAddress(id: String) {
        for (option in addressList) option.selected = option.itemId == id
        selectedAddress = addressList.firstOrNull { it.itemId == id } ?: SelectOption().also {
            it.itemId = id
            if (id == "new") it.value = formatAddress(address)
        }
    }

    companion object {
        /** The address as the rows of the checkout show it: name, street, city and postcode, phone. */
        fun formatAddress(address: CustomerAddress) = listOf("${address.firstName} ${address.lastName}", address.street.joinToString(", "),
            "${address.city} ${address.postcode}", address.countryId, address.telephone).filter { it.isNotBlank() }.joinToString("\n")
    }
}
