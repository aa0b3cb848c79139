/*
 * Holds the product page response that Gson builds from JSON, extending BaseResponse with
 * availability, wishlist, price, media and review data, plus per-type data such as downloadable
 * links, bundle options, configurable data and custom options. Computed members derive display
 * decisions from the raw prices: hasMinPrice, hasPriceRange, formattedPriceRange and
 * hasGroupedPrice. quantity has no JSON key; its setter keeps it a positive number string and
 * calls notifyPropertyChanged.
 */
package com.lorvilia.mobikul.product

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.lorvilia.mobikul.model.BaseResponse
import com.lorvilia.mobikul.model2.PriceFormat

class ProductDetail() : BaseResponse() {

    @SerializedName("isAvailable")
    @Expose
    @JvmField var available: Boolean = false

    @SerializedName("isInWishlist")
    @Expose
    @JvmField var inWishlist: Boolean = false

    @SerializedName("showPriceDropAlert")
    @Expose
    @JvmField var showPriceDropAlert: Boolean = false

    @SerializedName("showBackInStockAlert")
    @Expose
    @JvmField var showBackInStockAlert: Boolean = false

    @SerializedName("isCheckoutAllowed")
    @Expose
    var checkoutAllowed: Boolean = false

    @SerializedName("reviewCount")
    @Expose
    @JvmField var reviewCount: Int = 0

    @SerializedName("minPrice")
    @Expose
    var minPrice: Double = 0.toDouble()

    @SerializedName("maxPrice")
    @Expose
    var maxPrice: Double = 0.toDouble()

    @SerializedName("price")
    @Expose
    @JvmField var price: Double = 0.toDouble()

    @SerializedName("finalPrice")
    @Expose
    @JvmField var finalPrice: Double = 0.toDouble()

    /**
     * Gson accepts either "isNew" or "is_new" for this flag, so both payload spellings fill the
     * same field.
     */
    @SerializedName(value = "isNew", alternate = ["is_new"])
    @Expose
    @JvmField var isNew: Boolean = false

    @SerializedName("isInRange")
    @Expose
    @JvmField var inRange: Boolean = false

    @SerializedName("guestCanReview")
    @Expose
    var guestCanReview: Boolean = false

    @SerializedName("id")
    @Expose
    @JvmField var productId: String = ""

    @SerializedName("productUrl")
    @Expose
    @JvmField var productUrl: String = ""

    @SerializedName("name")
    @Expose
    var name: String = ""

    @SerializedName("formattedMinPrice")
    @Expose
    @JvmField var formattedMinPrice: String = ""

    @SerializedName("formattedMaxPrice")
    @Expose
    var formattedMaxPrice: String = ""

    @SerializedName("formattedPrice")
    @Expose
    @JvmField var formattedPrice: String = ""

    @SerializedName("formattedFinalPrice")
    @Expose
    @JvmField var formattedFinalPrice: String = ""

    @SerializedName("groupedPrice")
    @Expose
    var groupedPrice: String = ""

    @SerializedName("rating")
    @Expose
    @JvmField var rating: String = ""

    @SerializedName("thumbNail")
    @Expose
    var thumbNail: String = ""

    @SerializedName("typeId")
    @Expose
    @JvmField var typeId: String = ""

    /**
     * The MSRP fields stay strings with "0" and "0.0" defaults, so an absent key reads as zero
     * text rather than as an empty string.
     */
    @SerializedName("msrpEnabled")
    @Expose
    private var msrpEnabled: String = "0"

    @SerializedName("msrpDisplayActualPriceType")
    @Expose
    private var msrpDisplayActualPriceType: String = "0"

    @SerializedName("msrp")
    @Expose
    private var msrp: String = "0.0"

    @SerializedName("formattedMsrp")
    @Expose
    private var formattedMsrp: String = ""

    @SerializedName("shortDescription")
    @Expose
    @JvmField var shortDescription: String = ""

    @SerializedName("description")
    @Expose
    @JvmField var description: String = ""

    @SerializedName("availability")
    @Expose
    @JvmField var availability: String = ""

    @SerializedName("priceFormat")
    @Expose
    var priceFormat: PriceFormat = PriceFormat()

    @SerializedName("imageGallery")
    @Expose
    @JvmField var imageGallery: ArrayList<ProductImage> = ArrayList()

    @SerializedName("additionalInformation")
    @Expose
    @JvmField var additionalInformation: ArrayList<SelectOption> = ArrayList()

    @SerializedName("reviewList")
    @Expose
    var reviewList: ArrayList<Review> = ArrayList()

    @SerializedName("priceView")
    @Expose
    private var priceView: String = ""

    @SerializedName("tierPrices")
    @Expose
    @JvmField var tierPrices: ArrayList<String> = ArrayList()

    @SerializedName("relatedProductList")
    @Expose
    @JvmField var relatedProductList: ArrayList<ProductItem> = ArrayList()

    @SerializedName("groupedData")
    @Expose
    var groupedData: ArrayList<ProductAvailability> = ArrayList()

    @SerializedName("links")
    @Expose
    @JvmField var links: DownloadableLinks = DownloadableLinks()

    @SerializedName("samples")
    @Expose
    @JvmField var samples: SampleInfo = SampleInfo()

    @SerializedName("bundleOptions")
    @Expose
    @JvmField var bundleOptions: ArrayList<ProductOption> = ArrayList()

    @SerializedName("configurableData")
    @Expose
    @JvmField var configurableData: ProductConfiguration = ProductConfiguration()

    @SerializedName("customOptions")
    @Expose
    @JvmField var customOptions: ArrayList<CustomOption> = ArrayList()

    @SerializedName("wishlistItemId")
    @Expose
    var wishlistItemId: String = ""

    @SerializedName("upsellProductList")
    @Expose
    @JvmField var upsellProductList: ArrayList<ProductItem> = ArrayList()

    @SerializedName("arType")
    @Expose
    @JvmField var arType: String = ""

    @SerializedName("arUrl")
    @Expose
    @JvmField var arUrl: String = ""

    @SerializedName("ratingArray")
    @Expose
    var ratingArray: RatingBreakdown = RatingBreakdown()

    /**
     * A minPrice of exactly 0.0, which is also the default when the key is missing, counts as no
     * minimum price.
     */
    val hasMinPrice: Boolean
        get() = this.minPrice != 0.0

    /**
     * Text made only of whitespace counts as no grouped price, so " " gives false.
     */
    val hasGroupedPrice: Boolean
        get() = !this.groupedPrice.isBlank()

    /* The product's feature lines; null when the product lists none */
    @SerializedName("features")
    @Expose
    @JvmField var features: ArrayList<String>? = null

    /**
     * True only when minPrice is strictly below maxPrice: 10.0 and 25.0 give true, while equal
     * values, including both defaults of 0.0, give false.
     */
    fun hasPriceRange(): Boolean = minPrice < maxPrice

    /**
     * Joins the two formatted prices with a spaced dash, so "10.00" and "25.00" give "10.00 -
     * 25.00"; it does not check hasPriceRange itself.
     */
    val formattedPriceRange: String
        get() = "$formattedMinPrice - $formattedMaxPrice"


    /**
     * Defaults to "1". The setter stores the raw value first, then turns an empty string, or a
     * value that parses to 0 or less, into "1"; in the non-positive case it returns before
     * notifying. Any other value is kept, so "3" stays "3", and notifyPropertyChanged(34) runs.
     * The text must be an integer, because Integer.parseInt throws NumberFormatException on
     * anything else.
     */
    var quantity: String = "1"
        set(quantity) {
            field = quantity
            if (quantity.isEmpty()) {
                field = "1"
            } else if (Integer.parseInt(quantity) <= 0) {
                field = "1"
                return
            }
            field = quantity.ifEmpty { "1" }
            // tell bound views that the quantity changed
            notifyPropertyChanged(34)
        }

}
