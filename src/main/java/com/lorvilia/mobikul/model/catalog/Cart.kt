/*
 * Cart response mapped by Gson: checkout permission flags, a minimum amount, the CartItem list,
 * totals, cross-sell products and display text, on top of BaseResponse. isChecked and summaryText
 * have no SerializedName or Expose and are set by app code; qtyList turns each item's qty text
 * into an int array.
 */
package com.lorvilia.mobikul.model.catalog

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.lorvilia.mobikul.model.BaseResponse
import com.lorvilia.mobikul.product.ProductItem
import org.json.JSONArray

class Cart : BaseResponse() {
    @Expose
    @SerializedName("showThreshold")
    var showThreshold: Boolean = false

    @Expose
    @SerializedName("isVirtual")
    var isVirtual: Boolean = false

    @Expose
    @SerializedName("isAllowedGuestCheckout")
    var isAllowedGuestCheckout: Boolean = false

    @Expose
    @SerializedName("canGuestCheckoutDownloadable")
    var canGuestCheckoutDownloadable: Boolean = false

    @Expose
    @SerializedName("isCheckoutAllowed")
    var isCheckoutAllowed: Boolean = false

    @Expose
    @SerializedName("minimumAmount")
    var minimumAmount: Float = 0.toFloat()

    /**
     * Lacks Expose, so a Gson built to require Expose neither reads nor writes it.
     */
    var isChecked: Boolean = false

    @Expose
    @SerializedName("items")
    var items: ArrayList<CartItem> = ArrayList()

    @Expose
    @SerializedName("couponCode")
    var couponCode: String = ""

    @Expose
    @SerializedName("totalsData")
    var totalsData: ArrayList<Total> = ArrayList()

    @Expose
    @SerializedName("crossSellList")
    var crossSellList: ArrayList<ProductItem> = ArrayList()

    @Expose
    @SerializedName("minimumFormattedAmount")
    var minimumFormattedAmount: String = ""

    @Expose
    @SerializedName("descriptionMessage")
    var descriptionMessage: String = ""

    @Expose
    @SerializedName("cartTotal")
    var cartTotal: String = ""

    var summaryText: String = ""


    /**
     * Built fresh on each read in item order, so index i matches items[i]; qty "3" puts 3, an
     * empty cart gives an empty array, and qty text that isn't an integer makes parseInt throw
     * NumberFormatException.
     */
    val qtyList: JSONArray
        get() {
            val jsonArray = JSONArray()
            for (cartPageItem in items) {
                jsonArray.put(Integer.parseInt(cartPageItem.qty))
            }
            return jsonArray
        }
}
