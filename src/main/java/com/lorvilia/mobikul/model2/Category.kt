/*
 * A store category as Gson reads it from the home page response; SessionHelper also caches a list
 * of them as JSON. Fields absent from the JSON keep their empty or false defaults.
 */
package com.lorvilia.mobikul.model2

import androidx.databinding.BaseObservable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Category : BaseObservable() {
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
