/*
 * Holds one cart line as Gson parses it from JSON and as it is passed between Android components
 * as a Parcelable. Gson fills the private fields through their serialized names. The parcel
 * constructor and writeToParcel carry the same nine fields in the same fixed order, and the
 * options list is handled by ProductOption's own CREATOR. Every value, including quantity and
 * money amounts, is kept as a string, so nothing here parses numbers.
 */
package com.lorvilia.mobikul.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CartItem() : Parcelable {
    @Expose
    @SerializedName("productId")
    private var productId: String = ""

    @Expose
    @SerializedName("name")
    private var name: String = ""

    @Expose
    @SerializedName("sku")
    private var sku: String = ""

    @Expose
    @SerializedName("qty")
    private var qty: String = ""

    /**
     * The JSON key is the singular "option", but it holds a list, and each entry becomes a
     * ProductOption.
     */
    @Expose
    @SerializedName("option")
    private var options: ArrayList<ProductOption> = ArrayList()

    @Expose
    @SerializedName("price")
    private var price: String = ""

    @Expose
    @SerializedName("subTotal")
    private var subTotal: String = ""

    @Expose
    @SerializedName("discountAmount")
    private var discountAmount: String = ""

    @Expose
    @SerializedName("rowTotal")
    private var rowTotal: String = ""

    /**
     * Reads must follow writeToParcel's order exactly. A null string or list read back from the
     * parcel throws at the !! rather than leaving a null field.
     */
    constructor(parcel: Parcel) : this() {
        productId = parcel.readString()!!
        name = parcel.readString()!!
        sku = parcel.readString()!!
        qty = parcel.readString()!!
        options = parcel.createTypedArrayList(ProductOption)!!
        price = parcel.readString()!!
        subTotal = parcel.readString()!!
        discountAmount = parcel.readString()!!
        rowTotal = parcel.readString()!!
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productId)
        parcel.writeString(name)
        parcel.writeString(sku)
        parcel.writeString(qty)
        parcel.writeTypedList(options)
        parcel.writeString(price)
        parcel.writeString(subTotal)
        parcel.writeString(discountAmount)
        parcel.writeString(rowTotal)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Passing the companion by name, as ProductOption is in the parcel constructor, hands the
     * Creator to createTypedArrayList.
     */
    companion object CREATOR : Parcelable.Creator<CartItem> {
        override fun createFromParcel(parcel: Parcel): CartItem {
            return CartItem(parcel)
        }

        override fun newArray(size: Int): Array<CartItem?> {
            return arrayOfNulls(size)
        }
    }
}
