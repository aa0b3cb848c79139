package com.lorvilia.mobikul.model2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Category {
    @Expose @SerializedName("id") @JvmField
    var id = ""
    @Expose @SerializedName("name") @JvmField
    var name = ""
    @Expose @SerializedName("hasChildren") @JvmField
    var hasChildren = false
    @Expose @SerializedName("thumbnail") @JvmField
    var thumbnail = ""
    @Expose @SerializedName("thumbnailDominantColor") @JvmField
    var thumbnailDominantColor = ""
}
