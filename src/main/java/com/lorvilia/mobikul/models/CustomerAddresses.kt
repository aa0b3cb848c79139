/*
 * Gson target for a customer's addresses: a count, the default billing and shipping entries as
 * IdValuePair, and any further addresses.
 */
package com.lorvilia.mobikul.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.lorvilia.mobikul.model.BaseResponse

class CustomerAddresses: BaseResponse() {

    @Expose
    @SerializedName("addressCount")
    @JvmField
    var addressCount = 0

    @Expose
    @SerializedName("billingAddress")
    @JvmField
    var billingAddress = IdValuePair()

    @Expose
    @SerializedName("shippingAddress")
    @JvmField
    var shippingAddress = IdValuePair()

    /**
     * Starts empty, so a response without this key leaves an empty list rather than null.
     */
    @Expose
    @SerializedName("additionalAddress")
    @JvmField
    var additionalAddress = ArrayList<IdValuePair>()
}
