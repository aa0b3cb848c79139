/*
 * Pairs an attribute name with its list of string values, as found in a search result.
 */
package com.lorvilia.mobikul.model.catalog

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AttributeValue {
    @SerializedName("attributeName")
    @Expose
    var attributeName: String = ""

    @SerializedName("value")
    @Expose
    var value: ArrayList<String> = ArrayList()
}
