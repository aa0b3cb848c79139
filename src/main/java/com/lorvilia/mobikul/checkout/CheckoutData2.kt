/*
 * Holds one checkout response that Gson parses: the payment methods to offer, the shipping address
 * and shipping method as strings, a CheckoutSummary for order review and the cart total. Each
 * field starts empty, so a key missing from the response leaves a usable default.
 */
package com.lorvilia.mobikul.checkout

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.lorvilia.mobikul.model.BaseResponse

class CheckoutData2: BaseResponse() {

    @Expose
    @SerializedName("paymentMethods")
    var paymentMethods = arrayListOf<PaymentMethod>()

    @Expose
    @SerializedName("shippingAddress")
    @JvmField
    var shippingAddress = ""

    @Expose
    @SerializedName("shippingMethod")
    @JvmField
    var shippingMethod = ""

    @Expose
    @SerializedName("orderReviewData")
    var orderReviewData = CheckoutSummary()

    @Expose
    @SerializedName("cartTotal")
    @JvmField
    var cartTotal = ""


    var orderComment = ""
}
