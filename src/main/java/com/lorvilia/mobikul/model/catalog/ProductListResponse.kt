/*
 * Product list page response: total count, products, sort options, layered filters, banner image
 * and color, criteria text and a banner switch, on top of BaseResponse. Lists start empty and
 * showBanner starts at 1, so a JSON without those keys keeps these defaults.
 */
package com.lorvilia.mobikul.model.catalog

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.lorvilia.mobikul.model.BaseResponse
import com.lorvilia.mobikul.product.ProductItem

class ProductListResponse : BaseResponse() {

    @SerializedName("totalCount")
    @Expose
    var totalCount: Int = 0

    @SerializedName("productList")
    @Expose
    val productList:ArrayList<ProductItem> = arrayListOf()

    @SerializedName("sortingData")
    @Expose
    val sortingData:ArrayList<SortOption> = arrayListOf()

    @SerializedName("layeredData")
    @Expose
    val layeredData:ArrayList<LayeredFilter> = arrayListOf()

    @SerializedName("bannerImage")
    @Expose
    @JvmField var bannerImage: String = ""

    @SerializedName("dominantColor")
    @Expose
    @JvmField var dominantColor: String = ""

    @SerializedName("criteriaData")
    @Expose
    @JvmField var criteriaData:ArrayList<String> = arrayListOf()

    /* Non-zero lets the banner image show above the list */
    @SerializedName("showBanner")
    @Expose
    @JvmField var showBanner: Int = 1
}
