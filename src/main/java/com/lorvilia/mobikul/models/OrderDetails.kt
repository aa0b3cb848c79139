package com.lorvilia.mobikul.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.lorvilia.mobikul.model.BaseResponse

/**
 * itemList and trackingData start empty, so a response without those keys gives empty lists rather
 * than null.
 */
class OrderDetails : BaseResponse() {
    @Expose
    @SerializedName("orderId")
    private var orderId = ""

    @Expose
    @SerializedName("itemList")
    var itemList = ArrayList<OrderShipmentItem>()

    @Expose
    @SerializedName("trackingData")
    var trackingData = ArrayList<TrackingInfo>()
}
