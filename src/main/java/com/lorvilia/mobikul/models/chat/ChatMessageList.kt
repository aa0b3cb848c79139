package com.lorvilia.mobikul.models.chat

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.lorvilia.mobikul.model.BaseResponse

/**
 * The messages of one delivery chat, oldest first.
 */
class ChatMessageList : BaseResponse() {
    @Expose @SerializedName("messages") @JvmField
    var messages = ArrayList<ChatMessage>()
}
