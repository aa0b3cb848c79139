/*
 * Gson target for a list of order summaries, with a totalCount that is stored apart from the
 * list's own size.
 */
package com.lorvilia.mobikul.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.lorvilia.mobikul.model.BaseResponse

class OrderListResponse: BaseResponse() {
    @Expose
    @SerializedName("totalCount")
    var totalCount = 0

    @Expose
    @SerializedName("orderList")
    @JvmField
    val orderList = ArrayList<OrderSummary>()
}
