/*
 * A text message with a type, as listed in a cart item's messages.
 */
package com.lorvilia.mobikul.model.catalog

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Message {
    @SerializedName("text")
    @Expose
    var text: String = ""

    @SerializedName("type")
    @Expose
    var type: String = ""
}
