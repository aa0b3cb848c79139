/*
 * A Gson-only model, not Parcelable, that groups a sample flag and title with the DownloadSample
 * list read from linkSampleData.
 */
package com.lorvilia.mobikul.product

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SampleInfo() {
    @SerializedName("hasSample")
    @Expose
    var hasSample: Boolean = false

    @SerializedName("title")
    @Expose
    var title = ""

    @SerializedName("linkSampleData")
    @Expose
    @JvmField var linkSamples = arrayListOf<DownloadSample>()
}
