/*
 * Holds an id and name pair that Gson fills from "id" and "name", and that can be passed between
 * Android components as a Parcelable. The Parcel constructor reads the two strings in the same
 * order writeToParcel writes them. CREATOR is the factory Android uses to rebuild instances and
 * arrays.
 */
package com.lorvilia.mobikul.model2

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.BaseObservable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SimpleOption() : BaseObservable(), Parcelable {
    @Expose @SerializedName("id")
    @JvmField var id = ""
    @Expose @SerializedName("name")
    @JvmField var name = ""

    constructor(parcel: Parcel) : this() {
        id = parcel.readString()!!
        name = parcel.readString()!!
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SimpleOption> {
        override fun createFromParcel(parcel: Parcel): SimpleOption {
            return SimpleOption(parcel)
        }

        override fun newArray(size: Int): Array<SimpleOption?> {
            return arrayOfNulls(size)
        }
    }
}
