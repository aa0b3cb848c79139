/*
 * Carries a credit memo's increment id, its line items and its totals. Gson fills it from JSON,
 * and it is passed between Android components as a Parcelable. The parcel constructor reads the
 * fields in exactly the order writeToParcel writes them.
 */
package com.lorvilia.mobikul.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CreditMemo() : Parcelable {

    @SerializedName(value = "incrementId")
    @Expose
    @JvmField var incrementId = ""

    @SerializedName(value = "items")
    @Expose
    @JvmField var items = ArrayList<OrderItem2>()

    @SerializedName(value = "totals")
    @Expose
    @JvmField var totals = ArrayList<AttributeOption>()

    // <editor-fold defaultstate="collapsed" desc="Parcelable">

    constructor(parcel: Parcel) : this() {
        incrementId = parcel.readString()
        // Each list is rebuilt element by element through its element type's CREATOR, matching
        // writeTypedList below, so the items come back before the totals.
        items = parcel.createTypedArrayList(OrderItem2.CREATOR)
        totals = parcel.createTypedArrayList(AttributeOption.CREATOR)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(incrementId)
        parcel.writeTypedList(items)
        parcel.writeTypedList(totals)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CreditMemo> {
        override fun createFromParcel(parcel: Parcel): CreditMemo {
            return CreditMemo(parcel)
        }

        /**
         * Used when an array of memos is read from a Parcel; every slot starts as null.
         */
        override fun newArray(size: Int): Array<CreditMemo?> {
            return arrayOfNulls(size)
        }
    }
}
// </editor-fold>
