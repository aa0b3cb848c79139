/*
 * A title and value pair for total rows in the cart and checkout, exposed as plain Java fields.
 */
package com.lorvilia.mobikul.model.catalog

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Total {
    @SerializedName("title")
    @Expose
    @JvmField var title: String = ""

    @SerializedName("value")
    @Expose
    @JvmField var value: String = ""
}
