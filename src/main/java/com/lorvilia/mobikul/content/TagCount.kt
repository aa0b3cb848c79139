package com.lorvilia.mobikul.content

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Holds one suggestion tag label with its count, which is kept as a string rather than a number.
 */
class TagCount {
    @Expose
    @SerializedName("label")
    @JvmField val label: String = ""

    @Expose
    @SerializedName("count")
    @JvmField val count: String = ""
}
