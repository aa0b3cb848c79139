/*
 * Holds the detail of one order, filled by Gson from the JSON keys named in the @SerializedName
 * annotations and passed between Android components as a Parcelable. The Parcel constructor reads
 * values back in exactly the order writeToParcel writes them, so any field added, removed or moved
 * must change in both places at once. Strings go in one by one, booleans as single bytes,
 * orderData as a nested Parcelable, and the invoice, shipment and credit memo lists as typed lists
 * rebuilt through each element type's CREATOR.
 */
package com.lorvilia.mobikul.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.lorvilia.mobikul.model.BaseResponse

class OrderDetail() : BaseResponse(),Parcelable {

    @Expose @SerializedName("incrementId") @JvmField var incrementId : String = ""
    @Expose @SerializedName("statusLabel") @JvmField var statusLabel : String = ""
    /**
     * The only nullable string here: writeString accepts null and readString gives it back, so a
     * missing date survives a round trip.
     */
    @Expose @SerializedName("orderDate") @JvmField var orderDate :String? = ""
    @Expose @SerializedName("shippingAddress") var  shippingAddress : String = ""
    @Expose @SerializedName("shippingMethod") var shippingMethod : String = ""
    @Expose @SerializedName("billingAddress") var billingAddress :  String = ""
    @Expose @SerializedName("paymentMethod") var paymentMethod : String = ""
    /**
     * The default object means orderData is not null before any JSON is parsed into it.
     */
    @Expose @SerializedName("orderData") var orderData : OrderDetails3 = OrderDetails3()
    /**
     * state, customerName and customerEmail are never written to the parcel, so an OrderDetail
     * rebuilt from a Parcel has "" in all three.
     */
    @Expose @SerializedName("state") @JvmField val state : String = ""
    @Expose @SerializedName("customerName") private val customerName : String = ""
    @Expose @SerializedName("customerEmail") private val customerEmail : String = ""
    @Expose @SerializedName("invoiceList") @JvmField var invoiceList = ArrayList<OrderInfo>()
    @Expose @SerializedName("shipmentList") @JvmField var shipmentList = ArrayList<ShipmentRecord>()
    @Expose @SerializedName("creditmemoList") @JvmField var creditmemoList = ArrayList<CreditMemo>()
    /**
     * The JSON key "id" fills orderId, while incrementId comes from its own key.
     */
    @Expose @SerializedName("id") var orderId : String = ""
    @Expose @SerializedName("otp") var otp : String = ""
    @Expose @SerializedName("name") var name : String = ""
    @Expose @SerializedName("email") private var email : String = ""
    @Expose @SerializedName("mobile") var mobile : String = ""
    @Expose @SerializedName("vehicleType") private var vehicleType : String = ""
    @Expose @SerializedName("vehicleNumber") var vehicleNumber : String = ""
    @Expose @SerializedName("avatar") var avatar : String = ""
    @Expose @SerializedName("adminAddress") var adminAddress : String = ""
    /**
     * The coordinates stay as the strings the server sent, and nothing here parses them.
     */
    @Expose @SerializedName("adminLat") var adminLat : String = ""
    @Expose @SerializedName("adminLong") var adminLong : String = ""
    @Expose @SerializedName("canReorder") var canReorder : Boolean = false
    @Expose @SerializedName("isEligibleForDeliveryBoy") var eligibleForDeliveryBoy : Boolean = false
    @Expose @SerializedName("picked") var picked : Boolean = false
    /** Parcelled last: the delivery boy whose position the tracking screen asks for. */
    @Expose @SerializedName("deliveryBoyId") var deliveryBoyId : String = ""

    /**
     * Starts from the defaults of the no-argument constructor, then overwrites each parcelled
     * field in write order; for example, the eighth value read is orderData, because writeToParcel
     * writes it eighth.
     */
    constructor(parcel : Parcel) : this() {
        incrementId = parcel.readString()
        statusLabel = parcel.readString()
        orderDate = parcel.readString()
        shippingAddress = parcel.readString()
        shippingMethod = parcel.readString()
        billingAddress = parcel.readString()
        paymentMethod = parcel.readString()
        // The class loader lets readParcelable find OrderDetails3's CREATOR when the nested object
        // is rebuilt.
        orderData = parcel.readParcelable(OrderDetails3::class.java.classLoader)
        // canReorder is read here, straight after orderData and not next to the other booleans,
        // because that is where writeToParcel puts its byte.
        canReorder = parcel.readByte().toInt() != 0
        invoiceList = parcel.createTypedArrayList(OrderInfo.CREATOR)
        shipmentList = parcel.createTypedArrayList(ShipmentRecord.CREATOR)
        creditmemoList = parcel.createTypedArrayList(CreditMemo.CREATOR)
        orderId = parcel.readString()
        otp = parcel.readString()
        name = parcel.readString()
        email = parcel.readString()
        mobile = parcel.readString()
        vehicleType = parcel.readString()
        vehicleNumber = parcel.readString()
        avatar = parcel.readString()
        adminAddress = parcel.readString()
        adminLat = parcel.readString()
        adminLong = parcel.readString()
        // These two bytes are read in the same order as they were written: eligibleForDeliveryBoy
        // first, then picked.
        eligibleForDeliveryBoy = parcel.readByte().toInt() != 0
        picked = parcel.readByte().toInt() != 0
        deliveryBoyId = parcel.readString()
    }

    /**
     * flags is passed on only to the nested orderData; the lists and strings do not take it.
     */
    override fun writeToParcel(parcel : Parcel, flags : Int) {
        parcel.writeString(incrementId)
        parcel.writeString(statusLabel)
        parcel.writeString(orderDate)
        parcel.writeString(shippingAddress)
        parcel.writeString(shippingMethod)
        parcel.writeString(billingAddress)
        parcel.writeString(paymentMethod)
        parcel.writeParcelable(orderData, flags)
        // Writes 1 for true and 0 for false; the reader treats any nonzero byte as true.
        parcel.writeByte(if (canReorder) 1 else 0)
        parcel.writeTypedList(invoiceList)
        parcel.writeTypedList(shipmentList)
        parcel.writeTypedList(creditmemoList)
        parcel.writeString(orderId)
        parcel.writeString(otp)
        parcel.writeString(name)
        parcel.writeString(email)
        parcel.writeString(mobile)
        parcel.writeString(vehicleType)
        parcel.writeString(vehicleNumber)
        parcel.writeString(avatar)
        parcel.writeString(adminAddress)
        parcel.writeString(adminLat)
        parcel.writeString(adminLong)
        parcel.writeByte(if (eligibleForDeliveryBoy) 1 else 0)
        parcel.writeByte(if (picked) 1 else 0)
        parcel.writeString(deliveryBoyId)
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents() : Int {
        return 0
    }

    /**
     * Naming the companion CREATOR is what lets Android find it as the class's static CREATOR
     * field when it unparcels an OrderDetail.
     */
    companion object CREATOR : Parcelable.Creator<OrderDetail> {
        override fun createFromParcel(parcel : Parcel) : OrderDetail {
            return OrderDetail(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null, for the caller to fill.
         */
        override fun newArray(size : Int) : Array<OrderDetail?> {
            return arrayOfNulls(size)
        }
    }
}
