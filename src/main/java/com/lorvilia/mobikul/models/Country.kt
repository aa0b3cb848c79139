/*
 * Holds one country as Gson maps it from JSON: its id, its display name, whether a state must be
 * chosen, and its list of Region entries.
 */
package com.lorvilia.mobikul.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Country {

    @SerializedName(value = "isStateRequired")
    @Expose
    var isStateRequired = false

    @SerializedName(value = "country_id")
    @Expose
    var countryId = ""

    @SerializedName(value = "name")
    @Expose
    var name = ""

    @SerializedName(value = "states")
    @Expose
    var states = ArrayList<Region>()
}
