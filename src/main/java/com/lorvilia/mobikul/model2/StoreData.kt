/*
 * Models a store entry parsed by Gson that can hold nested child stores of the same type, plus a
 * local selected flag that has no JSON annotations. Parceling writes the fields in a fixed order,
 * and the Parcel constructor must read them back in that same order, so adding or moving a field
 * means changing both.
 */
package com.lorvilia.mobikul.model2

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.BaseObservable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class StoreData() : BaseObservable(), Parcelable {
    @Expose @SerializedName("id")
    @JvmField var storeId = ""
    @Expose @SerializedName("name")
    @JvmField var storeName = ""
    @Expose @SerializedName("code")
    @JvmField var storeCode = ""
    @Expose @SerializedName("icon")
    private var storeIcon = ""
    @Expose @SerializedName("stores")
    @JvmField var childStores = ArrayList<StoreData>()
    @JvmField var selected = false

    constructor(parcel: Parcel) : this() {
        storeId = parcel.readString()!!
        storeName = parcel.readString()!!
        storeCode = parcel.readString()!!
        storeIcon = parcel.readString()!!
        // Passing CREATOR rebuilds each child by calling this same constructor, so a whole tree of
        // stores is read recursively, matching writeTypedList below.
        childStores = parcel.createTypedArrayList(CREATOR)!!
        selected = parcel.readByte().toInt() != 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(storeId)
        parcel.writeString(storeName)
        parcel.writeString(storeCode)
        parcel.writeString(storeIcon)
        parcel.writeTypedList(childStores)
        // The flag goes out as a single byte, 1 or 0, and the constructor treats any non-zero byte
        // as true.
        parcel.writeByte(if (selected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StoreData> {
        override fun createFromParcel(parcel: Parcel): StoreData {
            return StoreData(parcel)
        }

        override fun newArray(size: Int): Array<StoreData?> {
            return arrayOfNulls(size)
        }
    }
}
