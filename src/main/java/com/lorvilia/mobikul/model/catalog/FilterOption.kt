/*
 * One choice in a layered filter: a label, an id and a count, each kept as text.
 */
package com.lorvilia.mobikul.model.catalog

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class FilterOption {

    @SerializedName("label")
    @Expose
    var label: String = ""

    /**
     * Gson maps either the key id or the key value here; when both appear, the later one wins.
     */
    @SerializedName(value = "id", alternate = ["value"])
    @Expose
    var optionId: String = ""

    @SerializedName("count")
    @Expose
    var count: String = ""
}
