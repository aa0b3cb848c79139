package com.lorvilia.mobikul.content

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Holds suggestion tags with their counts and the suggested products. Both lists are val, so Gson
 * fills them by reflection.
 */
class SuggestedItems {

    @Expose
    @SerializedName("tags")
    val tags = arrayListOf<TagCount>()

    @Expose
    @SerializedName("products")
    val products = arrayListOf<SuggestedProduct>()
}
