package com.lorvilia.mobikul.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.lorvilia.mobikul.model.BaseResponse

/**
 * Gson target for the profile response. Every text field defaults to an empty string, so keys that are
 * absent leave "" rather than null.
 */
class CustomerProfile : BaseResponse() {

    @Expose
    @SerializedName("customerId")
    var customerId = 0

    @Expose
    @SerializedName("customerName")
    var customerName = ""

    @Expose
    @SerializedName("customerEmail")
    var customerEmail = ""

    @Expose
    @SerializedName("customerToken")
    var customerToken = ""

    @Expose
    @SerializedName("profileImage")
    var profileImage = ""

    @Expose
    @SerializedName("profileDominantColor")
    var profileDominantColor = ""

    @Expose
    @SerializedName("bannerImage")
    var bannerImage = ""

    @Expose
    @SerializedName("bannerDominantColor")
    var bannerDominantColor = ""
}
