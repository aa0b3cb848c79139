/*
 * Holds one line of an order (product, sku, quantity, price, subtotal and chosen options), filled
 * by Gson and parcelled in one fixed order. Quantity and amounts stay as the server's strings.
 */
package com.lorvilia.mobikul.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OrderItem2() : Parcelable {

    @Expose @SerializedName("productId") private var  productId : String  = ""
    @Expose @SerializedName("name") @JvmField var productName : String = ""
    @Expose @SerializedName("sku") private var sku : String = ""
    @Expose @SerializedName("qty") @JvmField var qty : String = ""
    @Expose @SerializedName("price") @JvmField var price : String = ""
    @Expose @SerializedName("subTotal") @JvmField var subTotal : String = ""
    @Expose @SerializedName("option") @JvmField var options : ArrayList<ProductOption> = ArrayList()

    /**
     * Reads the six strings in write order, then the options list, which is rebuilt through
     * ProductOption.CREATOR.
     */
    constructor(parcel : Parcel) : this() {
        productId = parcel.readString()
        productName = parcel.readString()
        sku = parcel.readString()
        qty = parcel.readString()
        price = parcel.readString()
        subTotal = parcel.readString()
        // An empty options list written by writeTypedList comes back as an empty list.
        options = parcel.createTypedArrayList(ProductOption.CREATOR)
    }

    override fun writeToParcel(parcel : Parcel, flags : Int) {
        parcel.writeString(productId)
        parcel.writeString(productName)
        parcel.writeString(sku)
        parcel.writeString(qty)
        parcel.writeString(price)
        parcel.writeString(subTotal)
        parcel.writeTypedList(options)
    }

    override fun describeContents() : Int {
        return 0
    }

    /**
     * Named CREATOR so that Android can find it when rebuilding items from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<OrderItem2> {
        override fun createFromParcel(parcel : Parcel) : OrderItem2 {
            return OrderItem2(parcel)
        }

        override fun newArray(size : Int) : Array<OrderItem2?> {
            return arrayOfNulls(size)
        }
    }

}
