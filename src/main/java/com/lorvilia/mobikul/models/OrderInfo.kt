/*
 * Holds one order's increment id, item list, sku, price, quantity, subtotal and totals. Gson fills
 * it from JSON, and it is passed between Android components as a Parcelable. Only incrementId is
 * visible outside the class; the rest are private and are read only by the parcel methods here.
 * The parcel constructor and writeToParcel must handle the fields in the same order.
 */
package com.lorvilia.mobikul.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OrderInfo() : Parcelable {

    @SerializedName(value = "incrementId")
    @Expose
    @JvmField var incrementId = ""

    @SerializedName(value = "items")
    @Expose
    private var items = ArrayList<OrderItem>()

    @SerializedName(value = "sku")
    @Expose
    private var sku = ""

    @SerializedName(value = "price")
    @Expose
    private var price = ""

    @SerializedName(value = "qty")
    @Expose
    private var qty = ""

    @SerializedName(value = "subTotal")
    @Expose
    private var subTotal = ""

    @SerializedName(value = "totals")
    @Expose
    private var totals = ArrayList<AttributeOption>()

    // <editor-fold defaultstate="collapsed" desc="Parcelable">

    constructor(parcel: Parcel) : this() {
        incrementId = parcel.readString()
        // The two lists bracket the four strings in the stream, and each list is rebuilt through
        // its element type's CREATOR.
        items = parcel.createTypedArrayList(OrderItem.CREATOR)
        sku = parcel.readString()
        price = parcel.readString()
        qty = parcel.readString()
        subTotal = parcel.readString()
        totals = parcel.createTypedArrayList(AttributeOption.CREATOR)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(incrementId)
        parcel.writeTypedList(items)
        parcel.writeString(sku)
        parcel.writeString(price)
        parcel.writeString(qty)
        parcel.writeString(subTotal)
        parcel.writeTypedList(totals)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android finds it when unmarshalling an OrderInfo.
     */
    companion object CREATOR : Parcelable.Creator<OrderInfo> {
        override fun createFromParcel(parcel: Parcel): OrderInfo {
            return OrderInfo(parcel)
        }

        override fun newArray(size: Int): Array<OrderInfo?> {
            return arrayOfNulls(size)
        }
    }
// </editor-fold>
}
