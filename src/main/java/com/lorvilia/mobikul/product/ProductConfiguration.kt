/*
 * Gson model of a configurable product's setup: its ProductAttribute list, per-option
 * ProductPrices, a PriceSummary and several raw string fields such as images, index and
 * swatchData. It is Parcelable. Lists are flattened with writeTypedList and the summary with
 * writeParcelable. The Parcel constructor reads every field back in exactly the order
 * writeToParcel writes them, so adding or reordering a field means editing both.
 */
package com.lorvilia.mobikul.product

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ProductConfiguration() : Parcelable {
    @Expose @SerializedName("attributes")
    @JvmField var attributes = ArrayList<ProductAttribute>()
    @Expose @SerializedName("template")
    private var template = ""
    @Expose @SerializedName("optionPrices")
    var optionPrices = ArrayList<ProductPrices>()
    @Expose @SerializedName("prices")
    private var prices = PriceSummary()
    @Expose @SerializedName("id")
    private var productId = ""
    @Expose @SerializedName("chooseText")
    var chooseText = ""
    @Expose @SerializedName("images")
    var images = ""
    @Expose @SerializedName("index")
    var index = ""
    @Expose @SerializedName("swatchData")
    var swatchData = ""

    constructor(parcel: Parcel) : this() {
        // The companions of ProductAttribute and ProductPrices act as creators, so each element is
        // rebuilt through that class's own Parcel constructor.
        attributes = parcel.createTypedArrayList(ProductAttribute)!!
        template = parcel.readString()!!
        optionPrices = parcel.createTypedArrayList(ProductPrices)!!
        // readParcelable loads the class named in the stream through the given loader to find its
        // CREATOR, so PriceSummary's own class loader must be able to see it.
        prices = parcel.readParcelable(PriceSummary::class.java.classLoader)!!
        productId = parcel.readString()!!
        chooseText = parcel.readString()!!
        images = parcel.readString()!!
        index = parcel.readString()!!
        swatchData = parcel.readString()!!
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(attributes)
        parcel.writeString(template)
        parcel.writeTypedList(optionPrices)
        // writeParcelable records the class name of prices before its contents, which is what
        // readParcelable above relies on.
        parcel.writeParcelable(prices, flags)
        parcel.writeString(productId)
        parcel.writeString(chooseText)
        parcel.writeString(images)
        parcel.writeString(index)
        parcel.writeString(swatchData)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductConfiguration> {
        override fun createFromParcel(parcel: Parcel): ProductConfiguration {
            return ProductConfiguration(parcel)
        }

        override fun newArray(size: Int): Array<ProductConfiguration?> {
            return arrayOfNulls(size)
        }
    }
}
