/*
 * Holds four order status strings read from JSON keys that begin with a capital letter, and passes
 * them between Android components as a Parcelable. The parcel constructor reads the strings in the
 * order that writeToParcel writes them, so adding or moving a field means changing both methods.
 */
package com.lorvilia.mobikul.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OrderStatus() : Parcelable {

    /**
     * Gson matches names case-sensitively, so these capitalised names must match the response keys
     * exactly.
     */
    @Expose
    @SerializedName("Ordered")
    var ordered: String = ""

    @Expose
    @SerializedName("Shipped")
    var shipped: String = ""

    @Expose
    @SerializedName("Canceled")
    var canceled: String = ""

    @Expose
    @SerializedName("Refunded")
    var refunded: String = ""

    constructor(parcel: Parcel) : this() {
        ordered = parcel.readString()
        shipped = parcel.readString()
        canceled = parcel.readString()
        refunded = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ordered)
        parcel.writeString(shipped)
        parcel.writeString(canceled)
        parcel.writeString(refunded)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderStatus> {
        override fun createFromParcel(parcel: Parcel): OrderStatus {
            return OrderStatus(parcel)
        }

        override fun newArray(size: Int): Array<OrderStatus?> {
            return arrayOfNulls(size)
        }
    }
}
