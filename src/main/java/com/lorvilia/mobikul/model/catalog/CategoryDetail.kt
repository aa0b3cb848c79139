/*
 * Category page response: the category's id and name, its product list, hot sellers, banner images
 * and subcategories, on top of BaseResponse. All fields are JvmField, so Java code reads them as
 * plain fields; the four lists are val and start empty, so they are non-null when the JSON omits
 * them.
 */
package com.lorvilia.mobikul.model.catalog

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.lorvilia.mobikul.model.BaseResponse
import com.lorvilia.mobikul.model2.BannerImage
import com.lorvilia.mobikul.model2.Category
import com.lorvilia.mobikul.product.ProductItem

class CategoryDetail : BaseResponse() {

    @SerializedName("id")
    @Expose
    @JvmField var categoryId: String = ""

    @SerializedName("name")
    @Expose
    @JvmField var categoryName: String = ""

    @SerializedName("productList")
    @Expose
    @JvmField val productList: ArrayList<ProductItem> = arrayListOf()

    @SerializedName("hotSeller")
    @Expose
    @JvmField val hotSeller: ArrayList<ProductItem> = arrayListOf()

    @SerializedName("bannerImage")
    @Expose
    @JvmField val bannerImage: ArrayList<BannerImage> = arrayListOf()

    @SerializedName("categories")
    @Expose
    @JvmField val categories: ArrayList<Category> = arrayListOf()
}
