/*
 * Top-level checkout summary mapped by Gson: CheckoutItem lines plus Total rows, a grand total and
 * a currency code.
 */
package com.lorvilia.mobikul.checkout

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.lorvilia.mobikul.model.catalog.Total

@Suppress("unused")
class CheckoutSummary {

    @SerializedName("items")
    @Expose
    var items: ArrayList<CheckoutItem> = arrayListOf()

    @SerializedName("totals")
    @Expose
    var totals: ArrayList<Total> = arrayListOf()

    /**
     * Starts as an empty Total, so it stays non-null when the JSON omits grandtotal.
     */
    @SerializedName("grandtotal")
    @Expose
    private var grandtotal: Total = Total()

    @SerializedName("currencyCode")
    @Expose
    private var currencyCode: String = ""
}
