/*
 * Holds one checkout line item as Gson maps it from the JSON keys in each SerializedName. Numeric
 * prices sit beside the server's formatted price strings, and options carries the product options
 * chosen for the line.
 */
package com.lorvilia.mobikul.checkout

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.lorvilia.mobikul.models.ProductOption

@Suppress("unused")
class CheckoutItem {

    /**
     * Numeric form of the price, while price holds the text as sent.
     */
    @SerializedName("unformattedPrice")
    @Expose
    var unformattedPrice: Double = 0.0

    @SerializedName("unformattedOriginalPrice")
    @Expose
    var unformattedOriginalPrice: Double = 0.0

    @SerializedName("productName")
    @Expose
    var productName: String = ""

    @SerializedName("price")
    @Expose
    var price: String = ""

    @SerializedName("originalPrice")
    @Expose
    var originalPrice: String = ""

    @SerializedName("qty")
    @Expose
    var qty: String = ""

    @Expose
    @SerializedName("sku")
    private var sku: String = ""

    @SerializedName("subTotal")
    @Expose
    var subTotal: String = ""

    @SerializedName("thumbNail")
    @Expose
    val thumbNail: String = ""

    @SerializedName("dominantColor")
    @Expose
    val dominantColor: String = ""

    /**
     * The JSON key is option, singular, while the property is options.
     */
    @SerializedName("option")
    @Expose
    var options: ArrayList<ProductOption> = arrayListOf()
}
