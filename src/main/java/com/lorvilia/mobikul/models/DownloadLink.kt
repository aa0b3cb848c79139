/*
 * Extends BaseResponse with the url, file name and MIME type of one download; each stays null when
 * its JSON key is absent.
 */
package com.lorvilia.mobikul.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.lorvilia.mobikul.model.BaseResponse

class DownloadLink : BaseResponse() {
    @SerializedName(value = "url")
    @Expose
    var url: String? = null

    @SerializedName(value = "fileName")
    @Expose
    var fileName: String? = null

    @SerializedName(value = "mimeType")
    @Expose
    var mimeType: String? = null
}
