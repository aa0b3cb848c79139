/*
 * Gson model of a single value inside a product option. Quantities and the value id are integers,
 * and the rest are strings. price is a nullable Double, so a JSON null can land there.
 * formattedPrice and price are private, with no accessors in this class.
 */
package com.lorvilia.mobikul.product

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OptionValue {
    @Expose @SerializedName("isQtyUserDefined")
    var qtyUserDefined = 0
    @Expose @SerializedName("defaultQty")
    var defaultQty = 0
    @Expose @SerializedName("optionValueId")
    var optionValueId = 0
    @Expose @SerializedName("title")
    var title = ""
    @Expose @SerializedName("isDefault")
    var isDefault = ""
    @Expose @SerializedName("optionId")
    var optionId = ""
    @Expose @SerializedName("foramtedPrice")
    private var formattedPrice = ""
    @Expose @SerializedName("price")
    private var price: Double? = 0.0
}
