/*
 * Labelled group of product id strings that Gson reads from JSON and that can be passed between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor handle groupId,
 * label and products in the same order, and the two must stay aligned whenever a field is added.
 */
package com.lorvilia.mobikul.product

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OptionGroup() : Parcelable {
    constructor(parcel: Parcel) : this() {
        // A null string or list read back from the parcel falls back to an empty value, so the
        // fields stay non-null.
        groupId = parcel.readString() ?: ""
        label = parcel.readString() ?: ""
        products = parcel.createStringArrayList() ?: ArrayList()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(groupId)
        parcel.writeString(label)
        parcel.writeStringList(products)
    }

    override fun describeContents(): Int {
        return 0
    }

    @SerializedName("id")
    @Expose
    var groupId: String = ""

    @SerializedName("label")
    @Expose
    var label: String = ""

    @SerializedName("products")
    @Expose
    var products: ArrayList<String> = ArrayList()

    companion object CREATOR : Parcelable.Creator<OptionGroup> {
        override fun createFromParcel(parcel: Parcel): OptionGroup {
            return OptionGroup(parcel)
        }

        override fun newArray(size: Int): Array<OptionGroup?> {
            return arrayOfNulls(size)
        }
    }
}
