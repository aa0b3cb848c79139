/*
 * Describes one payment option that Gson parses: its code, title, extra information text and image
 * URL. Each field stays empty when its key is absent.
 */
package com.lorvilia.mobikul.checkout

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PaymentMethod {

    @Expose
    @SerializedName("code")
    var code: String = ""

    @Expose
    @SerializedName("title")
    var title: String = ""

    @Expose
    @SerializedName("extraInformation")
    var extraInformation: String = ""

    @Expose
    @SerializedName("imageUrl")
    var imageUrl: String = ""
}
