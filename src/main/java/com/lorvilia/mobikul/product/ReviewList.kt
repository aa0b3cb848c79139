/*
 * A BaseResponse carrying a list of Review objects, plus a totalCount that arrives separately and
 * is not computed from the list.
 */
package com.lorvilia.mobikul.product

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.lorvilia.mobikul.model.BaseResponse

    class ReviewList : BaseResponse() {

        @SerializedName("totalCount")
        @Expose
        var totalCount: Int = 0

        @SerializedName("reviewList")
        @Expose
        var reviews = arrayListOf<Review>()
    }
