/*
 * Holds an order's line items and its totals rows, which Gson parses from "itemList" and "totals"
 * and which are passed between Android components as a Parcelable. The parcel constructor reads
 * both lists with each element type's CREATOR, items before totals, matching the order
 * writeToParcel writes them.
 */
package com.lorvilia.mobikul.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OrderDetails3() : Parcelable {
    @Expose
    @SerializedName("itemList")
    var items: ArrayList<OrderProduct> = ArrayList()

    @Expose
    @SerializedName("totals")
    var totals: ArrayList<AttributeOption> = ArrayList()

    /**
     * If either list reads back as null, the !! throws instead of leaving the default empty list.
     */
    constructor(parcel: Parcel) : this() {
        items = parcel.createTypedArrayList(OrderProduct.CREATOR)!!
        totals = parcel.createTypedArrayList(AttributeOption.CREATOR)!!
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(items)
        parcel.writeTypedList(totals)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderDetails3> {
        override fun createFromParcel(parcel: Parcel): OrderDetails3 {
            return OrderDetails3(parcel)
        }

        override fun newArray(size: Int): Array<OrderDetails3?> {
            return arrayOfNulls(size)
        }
    }
}
