/*
 * Holds one tracking entry of an order (an id, a carrier, a title and a tracking number), read by
 * Gson and passed between Android components as a Parcelable. The id and carrier are private and
 * only travel in the parcel, while title and number are plain fields that Java code reads
 * directly. The parcel constructor reads the four strings in the order writeToParcel writes them.
 */
package com.lorvilia.mobikul.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TrackingInfo() : Parcelable {
    @Expose
    @SerializedName("id")
    private var id: String = ""

    @Expose
    @SerializedName("carrier")
    private var carrier: String = ""

    @Expose
    @SerializedName("title")
    @JvmField var title: String = ""

    @Expose
    @SerializedName("number")
    @JvmField var number: String = ""

    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        carrier = parcel.readString()
        title = parcel.readString()
        number = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(carrier)
        parcel.writeString(title)
        parcel.writeString(number)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TrackingInfo> {
        override fun createFromParcel(parcel: Parcel): TrackingInfo {
            return TrackingInfo(parcel)
        }

        override fun newArray(size: Int): Array<TrackingInfo?> {
            return arrayOfNulls(size)
        }
    }
}
