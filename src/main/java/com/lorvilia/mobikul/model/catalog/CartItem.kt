/*
 * One cart line as Gson maps it: prices in raw and formatted form, quantity, identity fields,
 * options and messages. The qty setter records in qtyChanged whether a value differs from the last
 * one, and replaces empty or non-positive text with "1" before notifying observers with id 34.
 */
package com.lorvilia.mobikul.model.catalog

import androidx.databinding.BaseObservable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.lorvilia.mobikul.models.ProductOption

@Suppress("unused")
class CartItem : BaseObservable() {
    @Expose
    @SerializedName("thresholdQty")
    var thresholdQty: Int = 0
    @Expose
    @SerializedName("remainingQty")
    var remainingQty: Double = 0.toDouble()
    @Expose
    @SerializedName("price")
    var price: Double = 0.toDouble()
    @Expose
    @SerializedName("finalPrice")
    var finalPrice: Double = 0.toDouble()
    @Expose
    @SerializedName("isInRange")
    var isInRange: Boolean = false
    @Expose
    @SerializedName("canMoveToWishlist")
    var canMoveToWishlist: Boolean = false
    @Expose
    @SerializedName("hasSpecialPrice")
    var hasSpecialPrice: Boolean = false
    /**
     * Not mapped from JSON; set only by the qty setter.
     */
    var qtyChanged: Boolean = false
    @Expose
    @SerializedName("image")
    var image: String = ""

    @Expose
    @SerializedName("dominantColor")
    val dominantColor: String = ""

    @Expose
    @SerializedName("name")
    var productName: String = ""

    @Expose
    @SerializedName("sku")
    private var sku: String = ""

    @Expose
    @SerializedName("formattedPrice")
    var formattedPrice: String = ""

    @Expose
    @SerializedName("formattedFinalPrice")
    var formattedFinalPrice: String = ""

    @Expose
    @SerializedName("qty")
    var qty: String = ""
        set(value) {
            // Compares before storing: "2" then "3" gives true, and "3" again gives false.
            qtyChanged = field != value
            field = value
            if (field.isEmpty()) {
                field = "1"
                notifyPropertyChanged(34)
                return
            } else if (field.toInt() <= 0) {
                field = "1"
                return
            }
            // Reached only for a positive integer, so "4" stays "4" and observers hear id 34.
            field = value
            notifyPropertyChanged(34)
        }

    @Expose
    @SerializedName("productId")
    var productId: String = ""

    @Expose
    @SerializedName("groupedProductId")
    var groupedProductId: String = ""

    @Expose
    @SerializedName("typeId")
    var typeId: String = ""

    @Expose
    @SerializedName("subTotal")
    var subTotal: String = ""

    @Expose
    @SerializedName("id")
    var itemId: String = ""

    @Expose
    @SerializedName("options")
    var options: ArrayList<ProductOption> = ArrayList()

    @Expose
    @SerializedName("messages")
    var messages: ArrayList<Message> = ArrayList()
}
