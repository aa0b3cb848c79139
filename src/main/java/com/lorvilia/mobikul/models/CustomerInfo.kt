/*
 * Gson target for a customer's name and e-mail; the e-mail field is private, so no code outside
 * the class reads it.
 */
package com.lorvilia.mobikul.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.lorvilia.mobikul.model.BaseResponse

class CustomerInfo: BaseResponse() {
    @Expose
    @SerializedName("customerName")
    var customerName = ""

    @Expose
    @SerializedName("customerEmail")
    private var customerEmail = ""
}
