package com.lorvilia.mobikul.content

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Describes one suggested product: its name, id, thumbnail, dominant colour, price and special
 * price, all as strings. Only hasSpecialPrice is a var. The other fields are val with empty
 * defaults that Gson overwrites by reflection.
 */
class SuggestedProduct {

    @Expose
    @SerializedName("hasSpecialPrice")
    @JvmField var hasSpecialPrice: Boolean = false

    @Expose
    @SerializedName("productName")
    @JvmField val productName: String = ""

    @Expose
    @SerializedName("productId")
    @JvmField val productId: String = ""

    @Expose
    @SerializedName("thumbNail")
    @JvmField val thumbNail: String = ""

    @Expose
    @SerializedName("dominantColor")
    @JvmField val dominantColor: String = ""

    @Expose
    @SerializedName("price")
    @JvmField val price: String = ""

    @Expose
    @SerializedName("specialPrice")
    @JvmField val specialPrice: String = ""
}
