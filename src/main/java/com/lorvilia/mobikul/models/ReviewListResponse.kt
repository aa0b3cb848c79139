package com.lorvilia.mobikul.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.lorvilia.mobikul.model.BaseResponse

class ReviewListResponse: BaseResponse() {
    @Expose
    @SerializedName("totalCount")
    var totalCount = 0

    /**
     * Declared val, but Gson sets it by reflection. totalCount is read separately and not from
     * this list's size.
     */
    @Expose
    @SerializedName("reviewList")
    @JvmField
    val reviewList = ArrayList<ReviewItem>()
}
