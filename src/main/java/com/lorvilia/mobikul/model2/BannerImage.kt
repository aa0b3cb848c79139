package com.lorvilia.mobikul.model2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A banner that opens a category or a product: type is "category" or "product", id and name
 * name the target.
 */
class BannerImage {
    @Expose @SerializedName("id") @JvmField
    var id = ""
    @Expose @SerializedName("name") @JvmField
    var name = ""
    @Expose @SerializedName("title") @JvmField
    var title = ""
    @Expose @SerializedName("type") @JvmField
    var type = ""
    @Expose @SerializedName("url") @JvmField
    var url = ""
    @Expose @SerializedName("dominantColor") @JvmField
    var dominantColor = ""
}
