package com.lorvilia.mobikul.models

/**
 * The address being edited and which of its optional fields the store's form shows.
 */
class AddressFormModel : androidx.databinding.BaseObservable() {
    @JvmField var address = CustomerAddress()
    @JvmField var isPrefixVisible = false
    @JvmField var isMiddleNameVisible = false
    @JvmField var isSuffixVisible = false
    @JvmField var isCompanyVisible = false
    @JvmField var isTelephoneVisible = false
    @JvmField var isFaxVisible = false
    @JvmField var isRegionVisible = false
    @JvmField var hasPrefixOptions = false
    @JvmField var hasSuffixOptions = false
    @JvmField var hasRegionOptions = false
    @JvmField var streetLineCount = 1
}
