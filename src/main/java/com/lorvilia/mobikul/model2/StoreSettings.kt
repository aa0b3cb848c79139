package com.lorvilia.mobikul.model2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.lorvilia.mobikul.model.BaseResponse

/**
 * What the website, language and currency sheets offer: the websites, the stores of the current
 * website and the currencies of the current store.
 */
class StoreSettings : BaseResponse() {
    @Expose @SerializedName("websites") @JvmField
    var websites = ArrayList<SimpleOption>()
    @Expose @SerializedName("stores") @JvmField
    var stores = ArrayList<StoreData>()
    @Expose @SerializedName("currencies") @JvmField
    var currencies = ArrayList<Currency>()
}
