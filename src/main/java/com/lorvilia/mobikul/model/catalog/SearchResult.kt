/*
 * Search response with matching products and lists of attribute names and values.
 */
package com.lorvilia.mobikul.model.catalog

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.lorvilia.mobikul.model.BaseResponse
import com.lorvilia.mobikul.product.ProductItem

class SearchResult : BaseResponse() {
    /**
     * Declared nullable, so a JSON null leaves it null and callers must check before use.
     */
    @Expose
    @SerializedName("productList")
    var productList: ArrayList<ProductItem>? = ArrayList()

    @Expose
    @SerializedName("attributeValueList")
    var attributeValueList: ArrayList<AttributeValue> = ArrayList()
}
