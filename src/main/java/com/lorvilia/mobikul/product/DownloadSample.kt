/*
 * Holds one downloadable sample's title, url, file name and MIME type, each read by Gson from the
 * matching camelCase key and left empty when absent.
 */
package com.lorvilia.mobikul.product

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DownloadSample {
    @SerializedName("sampleTitle")
    @Expose
    var sampleTitle: String = ""

    @SerializedName("url")
    @Expose
    var url: String = ""

    @SerializedName("fileName")
    @Expose
    var fileName: String = ""

    @SerializedName("mimeType")
    @Expose
    var mimeType: String = ""
}
