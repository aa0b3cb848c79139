/*
 * Holds one id and value pair from JSON, both strings that default to empty.
 */
package com.lorvilia.mobikul.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class IdValuePair {
    @SerializedName(value = "value")
    @Expose
    @JvmField
    var value = "";

    @SerializedName(value = "id")
    @Expose
    @JvmField
    var id = "";
}
