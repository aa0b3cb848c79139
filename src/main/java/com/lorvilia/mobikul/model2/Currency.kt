/*
 * A currency the store offers, with its code and label as Gson reads them.
 */
package com.lorvilia.mobikul.model2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Currency {
    @Expose @SerializedName("code") @JvmField
    var code = ""
    @Expose @SerializedName("label") @JvmField
    var label = ""
}
