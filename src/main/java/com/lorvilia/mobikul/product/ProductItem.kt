/*
 * Models one catalog product as Gson fills it from JSON, moves it between Android components as a
 * Parcelable, and exposes flags and text for data-bound views. The Parcel constructor reads fields
 * in exactly the order writeToParcel writes them, so any field that is added, removed or moved
 * must change in both places together. Prices are Doubles where 0.0 counts as absent, and the
 * price helpers turn them into display cases. Only isInWishlist notifies data-binding observers
 * when it is set; every other field changes without notice.
 */
package com.lorvilia.mobikul.product

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.BaseObservable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.lorvilia.mobikul.helpers.LocaleHelper

    class ProductItem() : BaseObservable(), Parcelable {

        /**
         * Written to the parcel first with writeParcelable, so ProductConfiguration must itself be
         * Parcelable; it starts as an empty instance, not null.
         */
        @SerializedName("configurableData")
        @Expose
        private var configurableData: ProductConfiguration = ProductConfiguration()


        /* Is in wishList or not */
        @SerializedName("isInWishlist")
        @Expose
        var isInWishlist: Boolean = false

            set(value) {
                // This setter also runs when the Parcel constructor assigns the flag, so
                // unparcelling fires the same property-changed call.
                field = value
                // data-binding id of the inWishlist property
                notifyPropertyChanged(44)
            }

        /* Wishlist Item id */
        @SerializedName("wishlistItemId")
        @Expose
        var wishlistItemId: String = ""
            set(value) {
                field = value
            }

        /* Product type id to determine type of product */
        @SerializedName("typeId")
        @Expose
        private var typeId: String = ""

        /* Unique entity id for particular product */
        @SerializedName("entityId", alternate = ["id"])
        @Expose
        @JvmField var entityId: String = ""

        /* Product short description */
        @SerializedName("shortDescription")
        @Expose
        @JvmField var shortDescription: String = ""

        /* Product rating */
        @SerializedName("rating")
        @Expose
        @JvmField var rating: String = ""

        /* Product formatted Price */
        @SerializedName("formattedPrice")
        @Expose
        @JvmField var formattedPrice: String = ""

        /* Product formatted Final Price */
        @SerializedName("formattedFinalPrice")
        @Expose
        @JvmField var formattedFinalPrice: String = ""

        /* Product name */
        @SerializedName("name")
        @Expose
        @JvmField var name: String = ""

        /**
         * Flag to determine if product has some required options or not
         */
        @SerializedName("hasRequiredOptions")
        @Expose
        private var hasRequiredOptions: Boolean = false


        /* product thumbnail */
        @SerializedName("thumbNail", alternate = ["image_link"])
        @Expose
        @JvmField var thumbnail: String = ""

        /* product dominant color */
        @SerializedName("dominantColor")
        @Expose
        @JvmField var dominantColor: String = ""

        /**
         * Defaults to 1 when the JSON omits the key, and is shown only through quantityText.
         */
        @SerializedName("minAddToCartQty")
        @Expose
        private var minAddToCartQty = 1
        @SerializedName("priceView")
        @Expose
        private var priceView = ""
        @SerializedName("formattedMinPrice")
        @Expose
        @JvmField var formattedMinPrice: String = ""
        @SerializedName("formattedMaxPrice")
        @Expose
        @JvmField var formattedMaxPrice: String = ""
        /**
         * Any non-blank text makes hasGroupedPrice true, which in turn makes hasSinglePrice false.
         */
        @SerializedName("groupedPrice")
        @Expose
        @JvmField var groupedPrice: String = ""
        @SerializedName("availability")
        @Expose
        @JvmField var availability: String = ""
        /**
         * supportsArView compares this case-sensitively with "2D" and "3D"; any other value turns
         * the AR view off.
         */
        @SerializedName("arType")
        @Expose
        var arType: String = ""
        /**
         * A blank URL makes supportsArView false, whatever arType holds.
         */
        @SerializedName("arUrl")
        @Expose
        @JvmField var arUrl: String = ""

        /**
         * Read from the JSON key isInRange; isOnSale needs it to be true, so a lower finalPrice
         * alone does not count as a sale.
         */
        @SerializedName("isInRange")
        @Expose
        private var inRange: Boolean = false

        /**
         * Stays 0.0 when the key is missing, and discountPercent divides by this value.
         */
        @SerializedName("price")
        @Expose
        private var price: Double = 0.toDouble()

        @SerializedName("finalPrice")
        @Expose
        private var finalPrice: Double = 0.toDouble()

        /**
         * hasMinPrice treats 0.0 as no minimum, and isPriceRange compares this value with
         * maxPrice.
         */
        @SerializedName("minPrice")
        @Expose
        private var minPrice: Double = 0.toDouble()
        @SerializedName("maxPrice")
        @Expose
        private var maxPrice: Double = 0.toDouble()

        /**
         * Has no Gson annotations, unlike the server fields, yet it is still written to the parcel
         * along with selectedPosition.
         */
        @JvmField var selected: Boolean = false

        /* Keeps track of the selected option position */
        @JvmField var selectedPosition: Int = -1

        @SerializedName("isAvailable")
        @Expose
        @JvmField var available: Boolean = false

        @SerializedName("isNew")
        @Expose
        @JvmField var isNew: Boolean = false

        @SerializedName("tierPrice")
        @Expose
        @JvmField var tierPrice: String = ""

        @SerializedName("formattedTaxPrice")
        @Expose
        @JvmField var formattedTaxPrice: String = ""

        /**
         * Exposed as text through reviewCountText, and it is the last value in the parcel.
         */
        @SerializedName("reviewCount")
        @Expose
        var reviewCount: Int = 0

        /* Shows the loading placeholder instead of the product; not part of the JSON */
        @JvmField var showShimmer: Boolean = false

        /**
         * Rebuilds an item by reading values in the exact order writeToParcel wrote them, since
         * one mismatch would shift every later read; showShimmer is not in the parcel, so it comes
         * back false.
         */
        constructor(parcel: Parcel) : this() {
            configurableData = parcel.readParcelable(ProductConfiguration::class.java.classLoader)
            // Booleans travel as single bytes, and any non-zero byte reads back as true.
            isInWishlist = parcel.readByte() != 0.toByte()
            wishlistItemId = parcel.readString()
            typeId = parcel.readString()
            entityId = parcel.readString()
            shortDescription = parcel.readString()
            rating = parcel.readString()
            available = parcel.readByte() != 0.toByte()
            isNew = parcel.readByte() != 0.toByte()
            // Doubles are stored raw, so a 0.0 price survives the round trip and still means
            // absent to the price helpers.
            price = parcel.readDouble()
            finalPrice = parcel.readDouble()
            formattedPrice = parcel.readString()
            formattedFinalPrice = parcel.readString()
            name = parcel.readString()
            hasRequiredOptions = parcel.readByte() != 0.toByte()
            inRange = parcel.readByte() != 0.toByte()
            thumbnail = parcel.readString()
            dominantColor = parcel.readString()
            minAddToCartQty = parcel.readInt()
            priceView = parcel.readString()
            minPrice = parcel.readDouble()
            maxPrice = parcel.readDouble()
            formattedMinPrice = parcel.readString()
            formattedMaxPrice = parcel.readString()
            groupedPrice = parcel.readString()
            availability = parcel.readString()
            arType = parcel.readString()
            arUrl = parcel.readString()
            // Local selection state is parcelled even though it has no JSON key, so it survives
            // the round trip.
            selectedPosition = parcel.readInt()
            selected = parcel.readByte() != 0.toByte()
            tierPrice = parcel.readString()
            formattedTaxPrice = parcel.readString()
            reviewCount = parcel.readInt()
        }


        /**
         * Writes fields in the same sequence the Parcel constructor reads them, so a new field
         * needs a matching position in both.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(configurableData, flags)
            parcel.writeByte(if (isInWishlist) 1.toByte() else 0.toByte())
            parcel.writeString(wishlistItemId)
            parcel.writeString(typeId)
            parcel.writeString(entityId)
            parcel.writeString(shortDescription)
            parcel.writeString(rating)
            parcel.writeByte(if (available) 1.toByte() else 0.toByte())
            parcel.writeByte(if (isNew) 1.toByte() else 0.toByte())
            parcel.writeDouble(price)
            parcel.writeDouble(finalPrice)
            parcel.writeString(formattedPrice)
            parcel.writeString(formattedFinalPrice)
            parcel.writeString(name)
            parcel.writeByte(if (hasRequiredOptions) 1.toByte() else 0.toByte())
            parcel.writeByte(if (inRange) 1.toByte() else 0.toByte())
            parcel.writeString(thumbnail)
            parcel.writeString(dominantColor)
            parcel.writeInt(minAddToCartQty)
            parcel.writeString(priceView)
            parcel.writeDouble(minPrice)
            parcel.writeDouble(maxPrice)
            parcel.writeString(formattedMinPrice)
            parcel.writeString(formattedMaxPrice)
            parcel.writeString(groupedPrice)
            parcel.writeString(availability)
            parcel.writeString(arType)
            parcel.writeString(arUrl)
            parcel.writeInt(selectedPosition)
            parcel.writeByte(if (selected) 1.toByte() else 0.toByte())
            parcel.writeString(tierPrice)
            parcel.writeString(formattedTaxPrice)
            parcel.writeInt(reviewCount)
        }

        /**
         * Returns 0 because no field holds a file descriptor.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Creates items through the Parcel constructor; newArray returns an array of nulls for the
         * framework to fill.
         */
        class ProductItemCreator : Parcelable.Creator<ProductItem> {
            override fun createFromParcel(`in`: Parcel): ProductItem? {
                return ProductItem(`in`)
            }

            override fun newArray(size: Int): Array<ProductItem?> {
                return arrayOfNulls(size)
            }
        }

        companion object {

            @JvmField
            val CREATOR = ProductItemCreator()
        }

        /**
         * True only when a final price is set, is below the regular price, and inRange is true.
         * For example, price 100.0, finalPrice 80.0 and inRange true give true, while finalPrice
         * 0.0 gives false whatever the other values are.
         */
        fun isOnSale(): Boolean = finalPrice != 0.0 && finalPrice < price && inRange

        /**
         * True when there is neither a minimum price nor a grouped price; maxPrice is not checked.
         */
        fun hasSinglePrice(): Boolean {
            return !hasMinPrice() && !hasGroupedPrice()
        }

        fun hasMinPrice(): Boolean {
            return minPrice != 0.0
        }

        fun hasMaxPrice(): Boolean {
            return maxPrice != 0.0
        }

        /**
         * Compares the raw values: minPrice 10.0 and maxPrice 25.0 give true, while equal values,
         * including both at 0.0, give false.
         */
        fun isPriceRange(): Boolean {
            return minPrice < maxPrice
        }

        fun hasGroupedPrice(): Boolean {
            return groupedPrice.isNotBlank()
        }

        /**
         * Gives the percentage off from finalPrice over price, rounded to a whole number. For
         * example, price 30.0 and finalPrice 20.0 give 100 - 66.67 = 33.33, shown as "33%". It
         * does not check isOnSale itself.
         */
        val discountPercent: String
            get() = "${Math.round(100.0 - finalPrice / (price) * 100.0)}%"

    /**
     * Decides in order: a blank arUrl rules AR out, a non-blank URL with "2D" is allowed, and "3D"
     * is allowed only when LocaleHelper.SessionHelper.isArSupported returns true for the given
     * context; any other type gives false.
     */
    fun supportsArView(context: Context): Boolean {
        return when {
            arUrl.isBlank() -> false
            arType == "2D" -> true
            arType == "3D" && LocaleHelper.SessionHelper.isArSupported(context) -> true
            else -> false
        }
    }

        /**
         * Matches typeId exactly against three type strings, or else falls back to
         * hasRequiredOptions, so a product of another type can still need a selection.
         */
        fun needsOptionSelection(): Boolean = (typeId == "configurable"
                || typeId == "grouped"
                || typeId == "bundle"
                || hasRequiredOptions)
    
        fun hasDetails(): Boolean = shortDescription.isNotBlank()

        /* A rating of "0" or none means the product has not been rated */
        fun hasRating(): Boolean = rating.isNotBlank() && rating != "0"

        /**
         * Only checks that the tierPrice text is non-blank; its content is not parsed.
         */
        fun hasTierPrice(): Boolean = tierPrice.isNotBlank()

        fun isBundle(): Boolean = typeId == "bundle"

        fun isGroup(): Boolean = typeId == "grouped"

        /* A bundle priced as a min to max range */
        fun hasBundlePriceFilter(): Boolean = isBundle() && isPriceRange()

        /* An item without a product id (a placeholder) */
        fun isEmpty(): Boolean = entityId.isBlank()

        /**
         * Plain toString conversions; quantityText shows 1 unless the JSON or the parcel supplied
         * another minAddToCartQty.
         */
        val reviewCountText: String
            get() = reviewCount.toString()

        val quantityText: String
            get() = minAddToCartQty.toString()
    }
