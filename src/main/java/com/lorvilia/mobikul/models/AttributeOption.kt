/*
 * Holds one attribute option (a code, a label, a raw value and a formatted value) read by Gson
 * from a response and passed between Android components as a Parcelable. The parcel constructor
 * reads the four strings in the same order that writeToParcel writes them, so changing one order
 * without the other moves values into the wrong fields.
 */
package com.lorvilia.mobikul.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AttributeOption() : Parcelable {

    @Expose
    @SerializedName("code")
    var code: String = ""

    @Expose
    @SerializedName("label")
    @JvmField var label: String = ""

    @Expose
    @SerializedName("value")
    private var value: String = ""

    @Expose
    @SerializedName("formattedValue")
    var formattedValue: String = ""

    constructor(parcel: Parcel) : this() {
        code = parcel.readString()
        label = parcel.readString()
        value = parcel.readString()
        formattedValue = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(label)
        parcel.writeString(value)
        parcel.writeString(formattedValue)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * CREATOR is the static field Android looks up to rebuild instances from a parcel, and
     * newArray returns an array filled with nulls.
     */
    companion object CREATOR : Parcelable.Creator<AttributeOption> {
        override fun createFromParcel(parcel: Parcel): AttributeOption {
            return AttributeOption(parcel)
        }

        override fun newArray(size: Int): Array<AttributeOption?> {
            return arrayOfNulls(size)
        }
    }
}
