/*
 * Extends BaseResponse with a count and a list of DownloadItem entries; the list starts empty
 * rather than null.
 */
package com.lorvilia.mobikul.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.lorvilia.mobikul.model.BaseResponse

class DownloadsResponse : BaseResponse() {

    @SerializedName(value = "totalCount")
    @Expose
    var totalCount = 0

    @SerializedName(value = "downloadsList")
    @Expose
    val downloadsList = ArrayList<DownloadItem>()

}
