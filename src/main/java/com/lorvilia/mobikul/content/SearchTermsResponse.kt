package com.lorvilia.mobikul.content

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.lorvilia.mobikul.model.BaseResponse

/**
 * Carries the list of search terms found under the JSON key termList.
 */
class SearchTermsResponse : BaseResponse() {
    @Expose
    @SerializedName("termList")
    var terms = arrayListOf<SearchTerm>()
}
