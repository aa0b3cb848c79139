package com.lorvilia.mobikul.models.chat

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One message of the delivery chat; sender is the customer id of whoever wrote it.
 */
class ChatMessage {
    @Expose @SerializedName("sender") @JvmField
    var sender: Int? = null
    @Expose @SerializedName("title") @JvmField
    var title = ""
    @Expose @SerializedName("message") @JvmField
    var message = ""
    @Expose @SerializedName("imageUrl") @JvmField
    var imageUrl = ""
    @Expose @SerializedName("dateCreated") @JvmField
    var dateCreated = ""
}
