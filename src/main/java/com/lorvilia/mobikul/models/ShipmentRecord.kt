/*
 * Groups the items of one shipment under its increment id; Gson fills it, and it is passed as a
 * Parcelable. Parcelling is nested: writeTypedList calls each OrderShipmentItem's writeToParcel,
 * which writes that item's own options. The parcel constructor rebuilds the list through
 * OrderShipmentItem.CREATOR in the same order.
 */
package com.lorvilia.mobikul.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ShipmentRecord() : Parcelable {

    @Expose
    @SerializedName("incrementId")
    var incrementId: String = ""

    /**
     * Private, with no accessor, so no code outside the class reads this list.
     */
    @Expose
    @SerializedName("items")
    private var items: ArrayList<OrderShipmentItem> = ArrayList()

    constructor(parcel: Parcel) : this() {
        incrementId = parcel.readString()
        items = parcel.createTypedArrayList(OrderShipmentItem.CREATOR)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(incrementId)
        parcel.writeTypedList(items)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShipmentRecord> {
        override fun createFromParcel(parcel: Parcel): ShipmentRecord {
            return ShipmentRecord(parcel)
        }

        override fun newArray(size: Int): Array<ShipmentRecord?> {
            return arrayOfNulls(size)
        }
    }
}
