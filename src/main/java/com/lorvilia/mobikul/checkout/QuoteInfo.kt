/*
 * Response carrying a quote id and a virtual flag on top of the shared BaseResponse status fields.
 */
package com.lorvilia.mobikul.checkout

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.lorvilia.mobikul.model.BaseResponse

class QuoteInfo : BaseResponse() {
    @Expose
    @SerializedName("quoteId")
    var quoteId: Int = 0

    @Expose
    @SerializedName("isVirtual")
    var isVirtual: Boolean = false
}
