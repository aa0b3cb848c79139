/*
 * Models one downloadable link of a product as Gson maps it from camelCase JSON keys;
 * DownloadableLinks collects these in its linkItems list.
 */
package com.lorvilia.mobikul.product

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DownloadLink {
    @SerializedName("url")
    @Expose
    private var url: String = ""

    @SerializedName("price")
    @Expose
    var price: Double = 0.toDouble()

    @SerializedName("linkTitle")
    @Expose
    var linkTitle: String = ""

    /**
     * Bound to the JSON key "id", not "linkId".
     */
    @SerializedName("id")
    @Expose
    var linkId: String = ""

    @SerializedName("formattedPrice")
    @Expose
    var formattedPrice: String = ""

    @SerializedName("fileName")
    @Expose
    private var fileName: String = ""

    @SerializedName("linkSampleTitle")
    @Expose
    private var linkSampleTitle: String = ""
}
