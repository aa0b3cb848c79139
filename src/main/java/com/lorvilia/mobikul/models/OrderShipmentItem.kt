/*
 * Describes one product line in a shipment: a product id, name, sku, quantity and chosen options,
 * filled by Gson and carried between Android components as a Parcelable. writeToParcel writes the
 * four strings and then the options list, and the parcel constructor reads them back in that
 * order. The JSON key for the options list is "option", not "options".
 */
package com.lorvilia.mobikul.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OrderShipmentItem() : Parcelable {

    @Expose
    @SerializedName("productId")
    private var productId: String = ""

    @Expose
    @SerializedName("name")
    var name: String = ""

    @Expose
    @SerializedName("sku")
    private var sku: String = ""

    /**
     * The quantity is kept as a string, not a number, both in JSON and in the parcel.
     */
    @Expose
    @SerializedName("qty")
    var qty: String = ""

    @Expose
    @SerializedName("option")
    private var options: ArrayList<ProductOption> = ArrayList()

    constructor(parcel: Parcel) : this() {
        productId = parcel.readString()
        name = parcel.readString()
        sku = parcel.readString()
        qty = parcel.readString()
        // Pairs with writeTypedList below, and each option is rebuilt through ProductOption.CREATOR.
        options = parcel.createTypedArrayList(ProductOption.CREATOR)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productId)
        parcel.writeString(name)
        parcel.writeString(sku)
        parcel.writeString(qty)
        parcel.writeTypedList(options)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * ShipmentRecord rebuilds its item list through this CREATOR by calling createTypedArrayList.
     */
    companion object CREATOR : Parcelable.Creator<OrderShipmentItem> {
        override fun createFromParcel(parcel: Parcel): OrderShipmentItem {
            return OrderShipmentItem(parcel)
        }

        override fun newArray(size: Int): Array<OrderShipmentItem?> {
            return arrayOfNulls(size)
        }
    }
}
