/*
 * The home page response, built on BaseResponse. Gson fills each list from its serialized key, and
 * a key absent from the JSON keeps its empty list.
 */
package com.lorvilia.mobikul.model2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.lorvilia.mobikul.model.BaseResponse

/**
 * The home page: featured categories, carousels, banners, the category tree and the CMS pages.
 */
class StoreConfig : BaseResponse() {
    @Expose @SerializedName("featuredCategories") @JvmField
    var featuredCategories = ArrayList<FeaturedCategory>()
    /**
     * Each carousel picks its layout from its own type.
     */
    @Expose @SerializedName("carousel") @JvmField
    var carousel = ArrayList<Carousel>()
    @Expose @SerializedName("bannerImages") @JvmField
    var bannerImages = ArrayList<BannerImage>()
    /**
     * SessionHelper.setCategories can cache this list for later reads.
     */
    @Expose @SerializedName("categories") @JvmField
    var categories = ArrayList<Category>()
    @Expose @SerializedName("cmsData") @JvmField
    var cmsData = ArrayList<CmsData>()
}
