package com.lorvilia.mobikul.content

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Notification {
    @Expose
    @SerializedName("id")
    @JvmField var id = ""

    @Expose
    @SerializedName("content")
    @JvmField var content = ""

    @Expose
    @SerializedName("notificationType")
    @JvmField var notificationType = ""

    @Expose
    @SerializedName("title")
    @JvmField var title = ""

    @Expose
    @SerializedName("categoryName")
    @JvmField var categoryName = ""

    @Expose
    @SerializedName("categoryId")
    @JvmField var categoryId = ""

    @Expose
    @SerializedName("productName")
    @JvmField var productName = ""

    /**
     * This field is private with no accessor, so code outside the class cannot read it, but Gson
     * still fills it.
     */
    @Expose
    @SerializedName("productType")
    private var productType = ""

    @Expose
    @SerializedName("productId")
    @JvmField var productId = ""

    @Expose
    @SerializedName("banner")
    @JvmField var banner = ""

    /**
     * Although declared val, this field is set by Gson reflection, which overwrites the empty
     * default.
     */
    @Expose
    @SerializedName("dominantColor")
    @JvmField val dominantColor: String = ""
}
