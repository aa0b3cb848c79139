/*
 * Gson model of availability for one product item: isAvailable and isInRange flags, plus name, id,
 * prices, default quantity and thumbnail, all held as strings.
 */
package com.lorvilia.mobikul.product

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ProductAvailability {
    @Expose @SerializedName("isAvailable")
    var available = false
    @Expose @SerializedName("isInRange")
    var inRange = false
    @Expose @SerializedName("name")
    var name = ""
    @Expose @SerializedName("id")
    var id = ""
    @Expose @SerializedName("specialPrice")
    var specialPrice = ""
    @Expose @SerializedName("defaultQty")
    var defaultQty = ""
    @Expose @SerializedName("foramtedPrice")
    var formattedPrice = ""
    @Expose @SerializedName("thumbNail")
    var thumbnail = ""
}
