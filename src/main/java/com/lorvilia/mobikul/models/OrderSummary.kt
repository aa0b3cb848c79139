/*
 * Holds one row of an order list, filled by Gson from snake_case keys; unlike the other order
 * models it is not Parcelable.
 */
package com.lorvilia.mobikul.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OrderSummary {
    @Expose @SerializedName("order_id") @JvmField val orderId : String = ""
    @Expose @SerializedName("date") @JvmField val date : String = ""
    @Expose @SerializedName("ship_to") private val shipTo : String = ""
    @Expose @SerializedName("item_count") private val itemCount : String = ""
    @Expose @SerializedName("order_total") @JvmField val orderTotal : String = ""
    @Expose @SerializedName("item_image_url") @JvmField val itemImageUrl : String = ""
    @Expose @SerializedName("dominantColor") @JvmField val dominantColor : String = ""
    @Expose @SerializedName("status") @JvmField val status: String = ""
    /**
     * statusColor matches this value case-sensitively, so "Complete" falls through to orange.
     */
    @Expose @SerializedName("state") val state: String = ""

    /**
     * canReorder is the only property that can be changed after parsing.
     */
    @Expose @SerializedName("canReorder") @JvmField var canReorder : Boolean = false

    /* Badge colour of the state: green when complete, red when canceled or closed, orange otherwise */
    val statusColor: String
        get() = when (state) { "complete" -> "#2E7D32"; "canceled", "closed" -> "#D32F2F"; else -> "#FF6F00" }
}
