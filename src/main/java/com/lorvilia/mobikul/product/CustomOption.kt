/*
 * Describes one configurable product option as Gson reads it from JSON, with each field bound to
 * its snake_case key through @SerializedName. Choice-type options hold their entries in
 * optionValues as CustomOptionValue objects, while other option kinds are described by
 * maxCharacters, fileExtension and the two image size fields. Every field has a default, so a key
 * missing from the payload leaves an empty string, zero or an empty list in place.
 */
package com.lorvilia.mobikul.product

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CustomOption {

    @SerializedName("optionValues")
    @Expose
    var optionValues: ArrayList<CustomOptionValue> = ArrayList()

    @SerializedName("sku")
    @Expose
    private var sku: String = ""

    @SerializedName("option_id")
    @Expose
    var optionId: String = ""

    @SerializedName("sort_order")
    @Expose
    private var sortOrder: String = ""

    @SerializedName("type")
    @Expose
    var type: String = ""

    /**
     * Read from the "is_require" key as an integer flag, not a Boolean; it stays 0 when the key is
     * absent.
     */
    @SerializedName("is_require")
    @Expose
    var isRequired: Int = 0

    @SerializedName("default_title")
    @Expose
    private var defaultTitle: String = ""

    @SerializedName("store_title")
    @Expose
    private var storeTitle: String = ""

    @SerializedName("title")
    @Expose
    var title: String = ""

    /**
     * Stored as a String, like fileExtension and the image sizes, so any numeric use needs parsing
     * first.
     */
    @SerializedName("max_characters")
    @Expose
    var maxCharacters: String = ""

    @SerializedName("file_extension")
    @Expose
    var fileExtension: String = ""

    @SerializedName("image_size_x")
    @Expose
    var imageSizeX: String = ""

    @SerializedName("image_size_y")
    @Expose
    var imageSizeY: String = ""

    @SerializedName("product_id")
    @Expose
    private var productId: String = ""

    @SerializedName("default_price_type")
    @Expose
    private var defaultPriceType: String = ""

    @SerializedName("store_price_type")
    @Expose
    private var storePriceType: String = ""

    @SerializedName("price")
    @Expose
    private var price: String = ""

    @SerializedName("price_type")
    @Expose
    var priceType: String = ""

    @SerializedName("default_price")
    @Expose
    var defaultPrice: Double = 0.toDouble()

    @SerializedName("unformatted_default_price")
    @Expose
    var unformattedDefaultPrice: Double = 0.toDouble()

    @SerializedName("formatted_default_price")
    @Expose
    var formattedDefaultPrice: String = ""

    @SerializedName("formatted_price")
    @Expose
    private var formattedPrice: String = ""

    @SerializedName("decorated_is_even")
    @Expose
    private var decoratedIsEven: Boolean? = false

}
