/*
 * Describes one downloadable purchase from JSON, with most fields as nullable strings, and derives
 * an expiry flag and a badge colour from state.
 */
package com.lorvilia.mobikul.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DownloadItem {

    @SerializedName(value = "incrementId")
    @Expose
    @JvmField var incrementId: String? = null

    @SerializedName(value = "isOrderExist")
    @Expose
    var isOrderExist: Boolean = false

    @SerializedName(value = "message")
    @Expose
    @JvmField var message: String? = null

    @SerializedName(value = "hash")
    @Expose
    @JvmField var hash: String? = null

    @SerializedName(value = "date")
    @Expose
    @JvmField var date: String? = null

    @SerializedName(value = "proName")
    @Expose
    @JvmField var proName: String? = null

    @SerializedName(value = "status")
    @Expose
    @JvmField var status: String? = null

    /**
     * Drives both isExpired and statusColor below; a null or unknown state falls to the else
     * branch of statusColor.
     */
    @SerializedName(value = "state")
    @Expose
    var state: String? = null

    @SerializedName(value = "remainingDownloads")
    @Expose
    @JvmField var remainingDownloads: String? = null

    /**
     * This is an exact, case-sensitive match, so a null state or "Expired" gives false.
     */
    val isExpired: Boolean
        get() = state == "expired"

    /* Badge colour of the state: green when available, red when expired, orange otherwise */
    val statusColor: String
        get() = when (state) { "available" -> "#2E7D32"; "expired" -> "#D32F2F"; else -> "#FF6F00" }
}
