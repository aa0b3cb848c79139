/*
 * Holds one rating; each field also accepts an alternate JSON key, so both key namings parse into
 * the same fields.
 */
package com.lorvilia.mobikul.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RatingValue {
    @SerializedName(value = "ratingValue", alternate = ["value"])
    @Expose
    @JvmField var value = 0f

    @SerializedName(value = "ratingCode", alternate = ["label"])
    @Expose
    @JvmField var label = ""
}
