/*
 * Extends BaseResponse with one flag, read from the JSON key isCustomerExist, which stays false
 * unless the response sets it.
 */
package com.lorvilia.mobikul.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.lorvilia.mobikul.model.BaseResponse

class CustomerExistResponse: BaseResponse() {

    @SerializedName(value = "isCustomerExist")
    @Expose
    var customerExist =false
}
