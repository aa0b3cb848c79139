package com.lorvilia.mobikul.model2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.lorvilia.mobikul.product.ProductItem

class Carousel {
    @Expose @SerializedName("id") @JvmField
    var id = ""
    @Expose @SerializedName("label") @JvmField
    var label = ""
    @Expose @SerializedName("color") @JvmField
    var color = ""
    @Expose @SerializedName("backgroundColor") @JvmField
    var backgroundColor = ""
    @Expose @SerializedName("image") @JvmField
    var image = ""
    @Expose @SerializedName("productList") @JvmField
    var productList = ArrayList<ProductItem>()
}
