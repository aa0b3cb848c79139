/*
 * Gson model for an item-level error with code, label and price; label and price are plain Java
 * fields through JvmField, while error and code use accessors.
 */
package com.lorvilia.mobikul.checkout

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ItemError {

    @SerializedName("error")
    @Expose
    var error: String = ""

    @SerializedName("code")
    @Expose
    var code: String = ""

    @SerializedName("label")
    @Expose
    @JvmField
    var label: String = ""

    @SerializedName("price")
    @Expose
    @JvmField
    var price: String = ""
}
