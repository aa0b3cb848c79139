/*
 * Response describing a file, with name, type and file kept private and url public, on top of
 * BaseResponse's status fields.
 */
package com.lorvilia.mobikul.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class FileInfo : BaseResponse() {
    @Expose
    @SerializedName("name")
    private var name: String = ""

    @Expose
    @SerializedName("type")
    private var type: String = ""

    @Expose
    @SerializedName("file")
    private var file: String = ""

    @Expose
    @SerializedName("url")
    var url: String = ""
}
