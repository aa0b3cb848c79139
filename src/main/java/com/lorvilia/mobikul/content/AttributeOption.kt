package com.lorvilia.mobikul.content

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Holds one value and label pair for a selectable attribute option, as Gson parses it.
 */
class AttributeOption {
    @Expose
    @SerializedName("value")
    var value = ""

    @Expose
    @SerializedName("label")
    var label = ""
}
