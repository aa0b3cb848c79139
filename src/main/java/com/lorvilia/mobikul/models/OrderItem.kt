/*
 * Holds one order line's label and amount as text, filled from JSON by Gson and passed between
 * Android components as a Parcelable.
 */
package com.lorvilia.mobikul.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * An ordered line as a label (value) and its amount (total).
 */
class OrderItem() : Parcelable {
    @Expose @SerializedName("value") @JvmField
    var value = ""
    @Expose @SerializedName("total") @JvmField
    var total = ""

    /**
     * Reads the two strings in the same order writeToParcel writes them; a null string read here
     * throws.
     */
    constructor(parcel: Parcel) : this() {
        value = parcel.readString()!!
        total = parcel.readString()!!
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
        parcel.writeString(total)
    }

    override fun describeContents() = 0

    /**
     * Android finds this creator through the static CREATOR field that the named companion
     * produces.
     */
    companion object CREATOR : Parcelable.Creator<OrderItem> {
        override fun createFromParcel(parcel: Parcel) = OrderItem(parcel)
        override fun newArray(size: Int): Array<OrderItem?> = arrayOfNulls(size)
    }
}
