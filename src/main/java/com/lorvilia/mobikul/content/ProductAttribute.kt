package com.lorvilia.mobikul.content

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Describes one product attribute that Gson parses: its label, input type, attribute code and list
 * of selectable AttributeOption entries. maxQueryLength and title are private strings with no
 * accessor, so nothing outside this class reads them.
 */
class ProductAttribute {
    @Expose
    @SerializedName("label")
    var label = ""

    @Expose
    @SerializedName("inputType")
    var inputType = ""

    @Expose
    @SerializedName("attributeCode")
    var attributeCode = ""

    @Expose
    @SerializedName("maxQueryLength")
    private var maxQueryLength = ""

    @Expose
    @SerializedName("title")
    private var title = ""

    @Expose
    @SerializedName("options")
    var options = arrayListOf<AttributeOption>()
}
