package com.lorvilia.mobikul.content

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Holds one search term with its ratio, which is parsed as a float and defaults to 0.
 */
class SearchTerm {
    @Expose
    @SerializedName("ratio")
    @JvmField var ratio = 0f

    @Expose
    @SerializedName("term")
    @JvmField var term = ""
}
