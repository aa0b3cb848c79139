/*
 * Gson target for a product's review summary and one review: the average rating and review count;
 * the product name, thumbnail and dominant colour; the ratings for each criterion; and the
 * review's date, title, detail and product id.
 */
package com.lorvilia.mobikul.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.lorvilia.mobikul.model.BaseResponse

class ProductReview : BaseResponse() {

    @Expose
    @SerializedName("averageRating")
    @JvmField var averageRating = 0f

    @Expose
    @SerializedName("totalProductReviews")
    @JvmField var totalProductReviews = 0

    @Expose
    @SerializedName("productName")
    @JvmField var productName = ""

    @Expose
    @SerializedName("thumbNail")
    @JvmField var thumbNail = ""

    @Expose
    @SerializedName("dominantColor")
    @JvmField var dominantColor = ""

    @Expose
    @SerializedName("ratingData")
    var ratingData = ArrayList<RatingValue>()

    @Expose
    @SerializedName("reviewDate")
    @JvmField var reviewDate = ""

    @Expose
    @SerializedName("reviewTitle")
    @JvmField var reviewTitle = ""

    @Expose
    @SerializedName("reviewDetail")
    @JvmField var reviewDetail = ""

    @Expose
    @SerializedName("productId")
    @JvmField var productId = ""
}
