package com.lorvilia.mobikul.checkout

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.lorvilia.mobikul.model.BaseResponse

/**
 * Lists shipping method groups together with the cart total as a string. Gson parses these on top
 * of the common BaseResponse fields.
 */
class ShippingMethodsResponse: BaseResponse() {

    @Expose
    @SerializedName("cartTotal")
    var cartTotal = ""

    @Expose
    @SerializedName("shippingMethods")
    var shippingMethods = arrayListOf<ShippingMethodGroup>()
}
