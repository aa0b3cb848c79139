/*
 * Carries the old, base and final PriceAmount objects and the product id for one product's prices,
 * read by Gson and sent through a Parcel. The Parcel constructor reads the three nested amounts
 * and then the int in exactly the order writeToParcel writes them; tierPrices is not part of the
 * parcel.
 */
package com.lorvilia.mobikul.product

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ProductPrices() : Parcelable {

    constructor(parcel: Parcel) : this() {
        oldPrice = parcel.readParcelable(PriceAmount::class.java.classLoader)
        basePrice = parcel.readParcelable(PriceAmount::class.java.classLoader)
        finalPrice = parcel.readParcelable(PriceAmount::class.java.classLoader)
        productId = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(oldPrice, flags)
        parcel.writeParcelable(basePrice, flags)
        parcel.writeParcelable(finalPrice, flags)
        parcel.writeInt(productId)
    }

    override fun describeContents(): Int {
        return 0
    }

    @SerializedName("oldPrice")
    @Expose
    private var oldPrice = PriceAmount()

    @SerializedName("basePrice")
    @Expose
    private var basePrice = PriceAmount()

    @SerializedName("finalPrice")
    @Expose
    var finalPrice = PriceAmount()

    @SerializedName("tierPrices")
    @Expose
    private var tierPrices = ArrayList<Any>()

    /**
     * Filled from the JSON "product" key as an Int, and 0 when the key is absent.
     */
    @SerializedName("product")
    @Expose
    var productId: Int = 0

    companion object CREATOR : Parcelable.Creator<ProductPrices> {
        override fun createFromParcel(parcel: Parcel): ProductPrices {
            return ProductPrices(parcel)
        }

        override fun newArray(size: Int): Array<ProductPrices?> {
            return arrayOfNulls(size)
        }
    }

}
