/*
 * Bundles old, base and final PriceAmount objects that Gson reads from JSON and that pass through
 * a Parcel as nested Parcelables. writeToParcel writes them in the order old, base, final, which
 * is the order the Parcel constructor reads them back.
 */
package com.lorvilia.mobikul.product

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PriceSummary() : Parcelable {

    constructor(parcel: Parcel) : this() {
        // PriceAmount's class loader lets readParcelable find the nested CREATOR; a null entry is
        // replaced by a fresh PriceAmount whose amount is 0.0.
        oldPrice = parcel.readParcelable(PriceAmount::class.java.classLoader) ?: PriceAmount()
        basePrice = parcel.readParcelable(PriceAmount::class.java.classLoader) ?: PriceAmount()
        finalPrice = parcel.readParcelable(PriceAmount::class.java.classLoader) ?: PriceAmount()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(oldPrice, flags)
        parcel.writeParcelable(basePrice, flags)
        parcel.writeParcelable(finalPrice, flags)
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
    private var finalPrice = PriceAmount()

    companion object CREATOR : Parcelable.Creator<PriceSummary> {
        override fun createFromParcel(parcel: Parcel): PriceSummary {
            return PriceSummary(parcel)
        }

        override fun newArray(size: Int): Array<PriceSummary?> {
            return arrayOfNulls(size)
        }
    }

}
