package com.lorvilia.mobikul.checkout

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableField
import com.lorvilia.mobikul.models.CustomerAddress

/**
 * State of a checkout step. The shipping step chooses among shippingOptions into selectedAddress
 * (a new address is typed into [address]) and picks selectedShippingMethod; the billing step
 * chooses among options (also addressList) into selectedOption, or takes the shipping address
 * (sameAddress), a new one being typed into [addressData]. An id of "0" means nothing chosen yet,
 * "new" the typed address. Property 17 is sameAddress, 0 any other change.
 */
class CheckoutData : BaseObservable() {

    @JvmField
    var address = CustomerAddress()

    @JvmField
    var addressData = CustomerAddress()

    /** Id of the billing address last tapped in the address list. */
    @JvmField
    val addressId = ObservableField<String>()

    @JvmField
    var addressList = ArrayList<SelectOption>()

    /** The billing step shows the typed address for editing rather than offering a new one. */
    @JvmField
    var editMode = false

    var hasAddress = false

    @JvmField
    var options = ArrayList<SelectOption>()

    @JvmField
    var sameAddress = true

    var selectedAddress = SelectOption()

    @JvmField
    var selectedOption: SelectOption? = null

    var selectedShippingMethod = ""

    var shippingOptions = ArrayList<SelectOption>()

    fun setSameAddress(same: Boolean) {
        sameAddress = same
        notifyPropertyChanged(17)
    }

    /** Chooses the offered address with this id ("new": the typed one) and marks it in the list. */
    fun selectAddress(choices: ArrayList<SelectOption>, id: String, typed: CustomerAddress) {
        for (choice in choices) choice.selected = choice.itemId == id
        val chosen = choices.firstOrNull { it.itemId == id } ?: SelectOption().also {
            it.itemId = id
            if (id == "new") it.value = formatAddress(typed)
        }
        selectedAddress = chosen
        selectedOption = chosen
        notifyChange()
    }

    companion object {
        /** An address as the checkout rows show it: name, street, city and postcode, country, phone. */
        fun formatAddress(address: CustomerAddress) = listOf("${address.firstName} ${address.lastName}", address.street.filter { it.isNotBlank() }.joinToString(", "),
            "${address.city} ${address.postcode}", address.countryName.ifBlank { address.countryId }, address.telephone).filter { it.isNotBlank() }.joinToString("\n")
    }
}
