/*
 * Holds one wish-list entry as parsed by Gson: prices both as doubles and as formatted text,
 * availability flags, the product's identity, options and a quantity. qty is the only bindable
 * property; its setter normalises the text before storing it and then tells the binding layer
 * about the change.
 */
package com.lorvilia.mobikul.models

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class WishListItem : BaseObservable() {

    /**
     * price and finalPrice hold numbers, while formattedPrice and formattedFinalPrice further down
     * hold the text to display.
     */
    @Expose
    @SerializedName("price")
    @JvmField var price = 0.0

    @Expose
    @SerializedName("finalPrice")
    @JvmField var finalPrice = 0.0

    @Expose
    @SerializedName("isInRange")
    @JvmField var isInRange = false

    @Expose
    @SerializedName("isAvailable")
    @JvmField var isAvailable = false

    @Expose
    @SerializedName("id")
    @JvmField var id = ""

    @Expose
    @SerializedName("name")
    @JvmField var name = ""

    @Expose
    @SerializedName("description")
    @JvmField var description = ""

    @Expose
    @SerializedName("sku")
    private var sku = ""

    @Expose
    @SerializedName("productId")
    @JvmField var productId = ""

    @Expose
    @SerializedName("typeId")
    private var typeId = ""

    /**
     * Trace of the setter: "" is stored as "0" and announced; "-3" is stored as "0" and the setter
     * returns without a change notification; "5" is stored as is and announced. Text that is not a
     * number makes toInt throw.
     */
    @Expose
    @SerializedName("qty")
    @get:Bindable
    var qty: String? = ""
        set(value) {
            // Stores the raw value first, and the checks below may overwrite it.
            field = value
            when {
                value!!.isEmpty() -> field = "0"
                value.toInt() < 0 -> {
                    field = "0"
                    return
                }
            }
            // Reached only for empty input or a non-negative number, and it leaves the same result
            // as the steps above.
            field = if (value.isEmpty()) "0" else value
            // binding id of qty
            notifyPropertyChanged(34)
        }

    @Expose
    @SerializedName(value = "formattedPrice")
    @JvmField var formattedPrice = ""

    @Expose
    @SerializedName(value = "formattedFinalPrice")
    @JvmField var formattedFinalPrice = ""

    @Expose
    @SerializedName("thumbNail")
    @JvmField var thumbNail = ""

    @Expose
    @SerializedName("dominantColor")
    @JvmField var dominantColor = ""

    @Expose
    @SerializedName("options")
    @JvmField var options = ArrayList<ProductOption>()

    @Expose
    @SerializedName("availability")
    @JvmField var availability = ""
}
