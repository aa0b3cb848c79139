package com.lorvilia.mobikul.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.lorvilia.mobikul.model.BaseResponse

/**
 * addressCount is its own field and is not computed from the lists. billing and shipping default
 * to fresh IdValuePair instances.
 */
class CustomerAddresses: BaseResponse() {

    @Expose
    @SerializedName("addressCount")
    var addressCount = 0

    @Expose
    @SerializedName("billingAddress")
    var billingAddress = IdValuePair()

    @Expose
    @SerializedName("shippingAddress")
    var shippingAddress = IdValuePair()

    @Expose
    @SerializedName("additionalAddress")
    var additionalAddress = ArrayList<IdValuePair>()
}
