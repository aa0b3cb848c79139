/*
 * Response holding a list of ProductAttribute field descriptions together with BaseResponse's
 * status fields.
 */
package com.lorvilia.mobikul.model.catalog

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.lorvilia.mobikul.model.BaseResponse
import com.lorvilia.mobikul.content.ProductAttribute

class FieldListResponse : BaseResponse() {
    @SerializedName("fieldList")
    @Expose
    var fieldList: ArrayList<ProductAttribute> = ArrayList()
}
