package com.lorvilia.mobikul.content

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.lorvilia.mobikul.model.BaseResponse

/**
 * Title and content stay empty strings when the response omits them.
 */
class StaticContent : BaseResponse() {
    @Expose
    @SerializedName("title")
    @JvmField var title = ""

    @Expose
    @SerializedName("content")
    @JvmField var content = ""
}
