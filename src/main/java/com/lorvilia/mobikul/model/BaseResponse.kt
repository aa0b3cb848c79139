/*
 * Common status fields shared by server responses: a success flag, cart count, message, eTag and
 * an otherError text. It extends BaseObservable so subclasses can notify bound views, and defaults
 * hold when the JSON omits a key.
 */
package com.lorvilia.mobikul.model

import androidx.databinding.BaseObservable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class BaseResponse : BaseObservable() {
    @Expose
    @SerializedName("success")
    var success: Boolean = false

    @Expose
    @SerializedName("cartCount")
    var cartCount: Int = 0

    @Expose
    @SerializedName("message")
    var message: String = ""

    @Expose
    @SerializedName("eTag")
    var eTag: String = ""

    @Expose
    @SerializedName("otherError")
    var otherError: String = ""
}
