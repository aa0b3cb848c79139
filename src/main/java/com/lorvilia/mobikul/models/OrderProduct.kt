/*
 * Holds one product row of an order with its image and dominantColor, filled by Gson and parcelled
 * in a fixed field order. Unlike OrderItem2, the "qty" key is parsed into an OrderStatus object,
 * which travels as a nested Parcelable between price and subTotal.
 */
package com.lorvilia.mobikul.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OrderProduct() : Parcelable {

    @Expose @SerializedName("productId") var productId : String = ""
    @Expose @SerializedName("name") var productName : String = ""
    @Expose @SerializedName("sku") private var sku : String = ""
    @Expose @SerializedName("image") var image : String = ""
    @Expose @SerializedName("dominantColor") var dominantColor : String = ""
    @Expose @SerializedName("price") var price : String = ""
    /**
     * qty is an OrderStatus, not a number, so any JSON under "qty" must match that type's fields.
     */
    @Expose @SerializedName("qty") var qty : OrderStatus = OrderStatus()
    @Expose @SerializedName("subTotal") var subTotal : String = ""
    @Expose @SerializedName("option") var options : ArrayList<ProductOption> = ArrayList()


    /**
     * Reads fields in exactly the order writeToParcel writes them; moving one breaks every read
     * after it.
     */
    constructor(parcel : Parcel) : this() {
        productId = parcel.readString()
        productName = parcel.readString()
        sku = parcel.readString()
        image = parcel.readString()
        dominantColor = parcel.readString()
        price = parcel.readString()
        // The class loader lets readParcelable locate OrderStatus's CREATOR.
        qty = parcel.readParcelable(OrderStatus::class.java.classLoader)
        subTotal = parcel.readString()
        // options is written with writeTypedList, so it is rebuilt through ProductOption.CREATOR. An
        // empty list comes back empty.
        options = parcel.createTypedArrayList(ProductOption.CREATOR)
    }

    override fun writeToParcel(parcel : Parcel, flags : Int) {
        parcel.writeString(productId)
        parcel.writeString(productName)
        parcel.writeString(sku)
        parcel.writeString(image)
        parcel.writeString(dominantColor)
        parcel.writeString(price)
        // Writes the nested OrderStatus with the caller's flags, at the position the constructor
        // reads it back.
        parcel.writeParcelable(qty, flags)
        parcel.writeString(subTotal)
        parcel.writeTypedList(options)
    }

    override fun describeContents() : Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderProduct> {
        override fun createFromParcel(parcel : Parcel) : OrderProduct {
            return OrderProduct(parcel)
        }

        override fun newArray(size : Int) : Array<OrderProduct?> {
            return arrayOfNulls(size)
        }
    }
}
