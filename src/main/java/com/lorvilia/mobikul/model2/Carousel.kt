package com.lorvilia.mobikul.model2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.lorvilia.mobikul.product.ProductItem

/** A home carousel: type "image" shows its banners in a pager, "second", "third" and "fourth" a product carousel layout of that name, any other the first. */
class Carousel {
    @Expose @SerializedName("type") @JvmField
    var type = ""
    @Expose @SerializedName("id") @JvmField
    var id = ""
    @Expose @SerializedName("label") @JvmField
    var label = ""
    @Expose @SerializedName("color") @JvmField
    var color = ""
    @Expose @SerializedName("backgroundColor") @JvmField
    var backgroundColor = ""
    @Expose @SerializedName("image") @JvmField
    var image = ""
    @Expose @SerializedName("productList") @JvmField
    var productList = ArrayList<ProductItem>()
    @Expose @SerializedName("bannerImages") @JvmField
    var bannerImages = ArrayList<BannerImage>()
}
