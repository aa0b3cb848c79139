package com.lorvilia.mobikul.content

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.lorvilia.mobikul.model.BaseResponse

/**
 * Holds a page response with a title and a content string. The title is private, so only the
 * content is reachable from outside.
 */
class PageContent : BaseResponse() {
    @Expose
    @SerializedName("title")
    private var title = ""

    @Expose
    @SerializedName("content")
    @JvmField var content = ""
}
