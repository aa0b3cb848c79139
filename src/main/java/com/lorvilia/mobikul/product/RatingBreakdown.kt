/*
 * Maps a JSON object keyed "1" to "5" onto five Double fields, one per star level, each left at
 * 0.0 when its key is absent.
 */
package com.lorvilia.mobikul.product

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RatingBreakdown {

    @SerializedName("1")
    @Expose
    var oneStar: Double = 0.toDouble()

    @SerializedName("2")
    @Expose
    var twoStar: Double = 0.toDouble()

    @SerializedName("3")
    @Expose
    var threeStar: Double = 0.toDouble()

    @SerializedName("4")
    @Expose
    var fourStar: Double = 0.toDouble()

    @SerializedName("5")
    @Expose
    var fiveStar: Double = 0.toDouble()
}
