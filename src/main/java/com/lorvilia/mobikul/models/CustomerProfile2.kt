/*
 * Adds the customer's name, email, token, image and colour fields, which Gson fills by their
 * serialized names, to whatever BaseResponse holds. Each field starts as an empty string but is
 * nullable, because an explicit JSON null overwrites that default.
 */
package com.lorvilia.mobikul.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.lorvilia.mobikul.model.BaseResponse

class CustomerProfile2 : BaseResponse() {
    @Expose
    @SerializedName("customerName")
    var customerName: String? = ""

    @Expose
    @SerializedName("customerEmail")
    var customerEmail: String? = ""

    @Expose
    @SerializedName("customerToken")
    var customerToken: String? = ""

    @Expose
    @SerializedName("profileImage")
    var profileImage: String? = ""

    @Expose
    @SerializedName("profileDominantColor")
    var profileDominantColor: String? = ""

    @Expose
    @SerializedName("bannerImage")
    var bannerImage: String? = ""

    @Expose
    @SerializedName("bannerDominantColor")
    var bannerDominantColor: String? = ""
}
