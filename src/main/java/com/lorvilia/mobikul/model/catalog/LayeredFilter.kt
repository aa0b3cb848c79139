/*
 * A filter group for a product list: a label, a code and the FilterOption choices it offers.
 */
package com.lorvilia.mobikul.model.catalog

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LayeredFilter {

    @SerializedName("label")
    @Expose
    var label: String = ""

    @SerializedName("code")
    @Expose
    var code: String = ""

    @SerializedName("options")
    @Expose
    var options:ArrayList<FilterOption> = arrayListOf()
}
