/*
 * Groups a product's download links under a title; Gson fills linkItems from "linkData" and reads
 * the purchased-separately flag as an Int.
 */
package com.lorvilia.mobikul.product

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DownloadableLinks {

    @SerializedName("linksPurchasedSeparately")
    @Expose
    var purchasedSeparately: Int = 0

    @SerializedName("title")
    @Expose
    var title: String = ""

    @SerializedName("linkData")
    @Expose
    @JvmField var linkItems: ArrayList<DownloadLink> = ArrayList()

}
