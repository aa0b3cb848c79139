/*
 * Wraps one price as a Double that Gson reads from "amount" and that travels in a Parcel as a
 * single double; PriceSummary and ProductPrices each nest three of these.
 */
package com.lorvilia.mobikul.product

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PriceAmount() : Parcelable {

    constructor(parcel: Parcel) : this() {
        // Reads the only value writeToParcel writes, so the two methods must change together.
        amount = parcel.readDouble()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(amount)
    }

    override fun describeContents(): Int {
        return 0
    }

    @SerializedName("amount")
    @Expose
    var amount: Double = 0.toDouble()

    companion object CREATOR : Parcelable.Creator<PriceAmount> {
        override fun createFromParcel(parcel: Parcel): PriceAmount {
            return PriceAmount(parcel)
        }

        override fun newArray(size: Int): Array<PriceAmount?> {
            return arrayOfNulls(size)
        }
    }
}
