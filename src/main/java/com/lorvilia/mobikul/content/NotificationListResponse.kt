package com.lorvilia.mobikul.content

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.lorvilia.mobikul.model.BaseResponse

/**
 * Wraps the notifications found under the JSON key notificationList, alongside the common
 * BaseResponse fields.
 */
class NotificationListResponse : BaseResponse() {
    @Expose
    @SerializedName("notificationList")
    var notifications = arrayListOf<Notification>()

}
