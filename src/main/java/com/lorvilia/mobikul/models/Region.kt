/*
 * Gson target for one region: a numeric region_id, a name, and a private code that no code outside
 * the class reads.
 */
package com.lorvilia.mobikul.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Region {

    @Expose
    @SerializedName("region_id")
    var regionId = 0

    @Expose
    @SerializedName("code")
    private var code = ""

    @Expose
    @SerializedName("name")
    var name = ""

}
