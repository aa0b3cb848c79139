package com.lorvilia.mobikul.content

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.lorvilia.mobikul.model.BaseResponse

/**
 * Holds a search suggestion response whose suggestProductArray key contains a SuggestedItems
 * object with tags and products.
 */
class SearchSuggestions : BaseResponse() {

    @Expose
    @SerializedName("suggestProductArray")
    val suggestProducts: SuggestedItems = SuggestedItems()
}
