/*
 * A BaseResponse whose ratingFormData array becomes a list of RatingOption entries.
 */
package com.lorvilia.mobikul.product

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.lorvilia.mobikul.model.BaseResponse

class RatingForm : BaseResponse() {

    /* Rating Option Data List */
    @SerializedName("ratingFormData")
    @Expose
    var ratingFormData = ArrayList<RatingOption>()
}
