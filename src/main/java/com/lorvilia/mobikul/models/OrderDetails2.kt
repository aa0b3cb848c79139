/*
 * Extends BaseResponse with an order's items as OrderItem2 entries and its totals as
 * AttributeOption entries; orderId is private and has no accessor here.
 */
package com.lorvilia.mobikul.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.lorvilia.mobikul.model.BaseResponse

class OrderDetails2: BaseResponse() {

    @SerializedName(value = "orderId")
    @Expose
    private var orderId = ""

    @SerializedName(value = "itemList")
    @Expose
    var itemList = ArrayList<OrderItem2>()

    @SerializedName(value = "totals")
    @Expose
    var totals = ArrayList<AttributeOption>()
}
