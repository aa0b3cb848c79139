/*
 * Holds one entry of a customer's review list: the rating given, the review id, and the product's
 * id, name, thumbnail and dominant colour. Every field defaults to zero or an empty string, and
 * the product id is a string, not a number.
 */
package com.lorvilia.mobikul.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ReviewItem {
    @Expose
    @SerializedName("customerRating")
    @JvmField var customerRating = 0f

    @Expose
    @SerializedName("id")
    @JvmField var id = ""

    @Expose
    @SerializedName("thumbNail")
    @JvmField var thumbNail = ""

    @Expose
    @SerializedName(value = "productId")
    @JvmField var productId = ""

    @Expose
    @SerializedName(value = "productName")
    @JvmField var productName = ""

    @Expose
    @SerializedName(value = "dominantColor")
    @JvmField var dominantColor = ""
}
