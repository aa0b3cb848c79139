/*
 * Describes one option of a cart item: a label plus its string values, which Gson reads from
 * "label" and "value". Each option is parcelled inside CartItem's options list. The parcel
 * constructor mirrors writeToParcel, reading the label and then the values, and throws at !! if
 * either comes back null.
 */
package com.lorvilia.mobikul.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ProductOption() : Parcelable {

    @Expose
    @SerializedName("label")
    var label: String = ""

    @Expose
    @SerializedName("value")
    var values: ArrayList<String> = ArrayList()

    constructor(parcel: Parcel) : this() {
        label = parcel.readString()!!
        values = parcel.createStringArrayList()!!
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeStringList(values)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductOption> {
        override fun createFromParcel(parcel: Parcel): ProductOption {
            return ProductOption(parcel)
        }

        override fun newArray(size: Int): Array<ProductOption?> {
            return arrayOfNulls(size)
        }
    }
}
