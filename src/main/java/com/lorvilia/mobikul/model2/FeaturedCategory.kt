/*
 * A featured category of the home page: the category's id and name, an image url, and the dominant
 * colour of that image, each defaulting to empty.
 */
package com.lorvilia.mobikul.model2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class FeaturedCategory {
    @Expose @SerializedName("categoryId") @JvmField
    var categoryId = ""
    @Expose @SerializedName("categoryName") @JvmField
    var categoryName = ""
    @Expose @SerializedName("url") @JvmField
    var url = ""
    @Expose @SerializedName("dominantColor") @JvmField
    var dominantColor = ""
}
