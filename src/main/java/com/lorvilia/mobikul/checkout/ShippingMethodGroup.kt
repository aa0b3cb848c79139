package com.lorvilia.mobikul.checkout

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Groups shipping methods under a title. The JSON key is "method", but the Kotlin property is
 * named methods.
 */
class ShippingMethodGroup {

    @Expose
    @SerializedName("title")
    var title = ""

    @Expose
    @SerializedName("method")
    var methods = arrayListOf<ItemError>()
}
