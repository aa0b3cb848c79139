/*
 * Holds order data that Gson parses, and lets it pass between Android components as a Parcelable.
 * The Parcel constructor and writeToParcel must handle the same fields in the same order: two
 * strings, two flag bytes, email, a flag byte, the redirect URL, three string lists, then the
 * nested CustomerAddress. CREATOR sends createFromParcel to that constructor.
 */
package com.lorvilia.mobikul.checkout

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.lorvilia.mobikul.model.BaseResponse

class OrderDetails(): BaseResponse(), Parcelable {

    @Expose
    @SerializedName("orderId")
    private var orderId = ""

    @Expose
    @SerializedName("incrementId")
    var incrementId = ""

    @Expose
    @SerializedName("email")
    var email = ""

    @Expose
    @SerializedName("redirectUrl")
    var redirectUrl = ""

    @Expose
    @SerializedName("successUrl")
    var successUrls = arrayListOf<String>()

    @Expose
    @SerializedName("cancelUrl")
    var cancelUrls = arrayListOf<String>()

    @Expose
    @SerializedName("failureUrl")
    var failureUrls = arrayListOf<String>()

    @Expose
    @SerializedName("customerDetails")
    var customerDetails = CustomerAddress()

    @Expose
    @SerializedName("canReorder")
    private var canReorder = false

    @Expose
    @SerializedName("showCreateAccountLink")
    var showCreateAccountLink = false

    @Expose
    @SerializedName("webview")
    var webview = false

    /**
     * Calls this() first so every field gets its default, then reads values back in exactly the
     * order writeToParcel wrote them. Any mismatch moves every later read onto the wrong field.
     */
    constructor(parcel: Parcel) : this() {
        orderId = parcel.readString()
        incrementId = parcel.readString()
        // Each boolean travels as one byte: 1 for true and 0 for false. Any nonzero byte reads
        // back as true.
        canReorder = parcel.readByte() != 0.toByte()
        showCreateAccountLink = parcel.readByte() != 0.toByte()
        email = parcel.readString()
        webview = parcel.readByte() != 0.toByte()
        redirectUrl = parcel.readString()

        // Each list is read by createStringArrayList, which pairs with writeStringList and
        // replaces the default empty list with a new one.
        successUrls = parcel.createStringArrayList()
        cancelUrls = parcel.createStringArrayList()
        failureUrls = parcel.createStringArrayList()

        // Passes the class loader of CustomerAddress so the parcel can find that class when it
        // unmarshals the nested object.
        customerDetails = parcel.readParcelable(CustomerAddress::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderId)
        parcel.writeString(incrementId)
        parcel.writeByte(if (canReorder) 1 else 0)
        parcel.writeByte(if (showCreateAccountLink) 1 else 0)
        parcel.writeString(email)
        parcel.writeByte(if (webview) 1 else 0)
        parcel.writeString(redirectUrl)

        parcel.writeStringList(successUrls)
        parcel.writeStringList(cancelUrls)
        parcel.writeStringList(failureUrls)

        // Forwards flags so the nested CustomerAddress is written with the same write flags as
        // this object.
        parcel.writeParcelable(customerDetails, flags)
    }

    override fun describeContents(): Int {
        // Returns 0 because the parcel holds no file descriptors.
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = OrderDetailsCreator()
    }

    /**
     * Builds instances through the Parcel constructor. newArray returns an array of the requested
     * size filled with nulls.
     */
    class OrderDetailsCreator : Parcelable.Creator<OrderDetails> {
        override fun createFromParcel(parcel: Parcel): OrderDetails {
            return OrderDetails(parcel)
        }

        override fun newArray(size: Int): Array<OrderDetails?> {
            return arrayOfNulls(size)
        }
    }
}
