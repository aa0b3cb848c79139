/*
 * Gson target for a response that carries one item id, kept as a string that defaults to empty.
 */
package com.lorvilia.mobikul.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.lorvilia.mobikul.model.BaseResponse

class ItemReference : BaseResponse() {
    @Expose
    @SerializedName("itemId")
    val itemId = ""
}
