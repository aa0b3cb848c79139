/*
 * Holds one entry of CustomOption.optionValues, mapped by Gson from snake_case keys. The public
 * fields give a numeric defaultPrice next to its display string formattedDefaultPrice, plus the
 * title, the two option ids and the price type strings.
 */
package com.lorvilia.mobikul.product

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CustomOptionValue {

    @SerializedName("sku")
    @Expose
    private var sku: String = ""

    /**
     * Numeric form of the price, 0.0 when the key is absent; formattedDefaultPrice carries the
     * text to show.
     */
    @SerializedName("default_price")
    @Expose
    var defaultPrice: Double = 0.toDouble()

    @SerializedName("option_type_id")
    @Expose
    var optionTypeId: String = ""

    @SerializedName("option_id")
    @Expose
    var optionId: String = ""

    @SerializedName("sort_order")
    @Expose
    private var sortOrder: String = ""

    @SerializedName("default_title")
    @Expose
    private var defaultTitle: String = ""

    @SerializedName("store_title")
    @Expose
    private var storeTitle: String = ""

    @SerializedName("title")
    @Expose
    var title: String = ""

    @SerializedName("default_price_type")
    @Expose
    var defaultPriceType: String = ""

    @SerializedName("store_price_type")
    @Expose
    private var storePriceType: String = ""

    @SerializedName("price")
    @Expose
    private var price: String = ""

    @SerializedName("price_type")
    @Expose
    var priceType: String = ""

    @SerializedName("formatted_price")
    @Expose
    private var formattedPrice: String = ""

    @SerializedName("formatted_default_price")
    @Expose
    var formattedDefaultPrice: String = ""

}
