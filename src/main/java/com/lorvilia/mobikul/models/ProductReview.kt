package com.lorvilia.mobikul.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.lorvilia.mobikul.model.BaseResponse

/**
 * This is a plain Gson target. Every field has a default, so keys missing from the response keep
 * the empty value or zero.
 */
class ProductReview : BaseResponse() {

    @Expose
    @SerializedName("averageRating")
    var averageRating = 0f

    @Expose
    @SerializedName("totalProductReviews")
    var totalProductReviews = 0

    @Expose
    @SerializedName("productName")
    var productName = ""

    @Expose
    @SerializedName("thumbNail")
    var thumbNail = ""

    @Expose
    @SerializedName("dominantColor")
    var dominantColor = ""

    /**
     * This stays an empty list rather than null when the response has no ratingData key.
     */
    @Expose
    @SerializedName("ratingData")
    var ratingData = ArrayList<RatingValue>()

    @Expose
    @SerializedName("reviewDate")
    var reviewDate = ""

    @Expose
    @SerializedName("reviewTitle")
    var reviewTitle = ""

    @Expose
    @SerializedName("reviewDetail")
    var reviewDetail = ""

    @Expose
    @SerializedName("productId")
    var productId = ""
}
