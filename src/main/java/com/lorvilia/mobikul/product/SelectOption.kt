/*
 * A label and value pair, parsed by Gson and Parcelable so lists of choices can pass between
 * Android components. Both strings are written in label-then-value order and the Parcel
 * constructor reads them in that order; swapping one side would exchange the two fields.
 */
package com.lorvilia.mobikul.product

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SelectOption() : Parcelable {
    @Expose @SerializedName("label")
    @JvmField var label: String = ""
    @Expose @SerializedName("value")
    @JvmField var value: String = ""

    constructor(parcel: Parcel) : this() {
        label = parcel.readString()!!
        value = parcel.readString()!!
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SelectOption> {
        override fun createFromParcel(parcel: Parcel): SelectOption {
            return SelectOption(parcel)
        }

        override fun newArray(size: Int): Array<SelectOption?> {
            return arrayOfNulls(size)
        }
    }
}
