/*
 * Extends BaseResponse with latitude and longitude kept as strings, each "0.0" until JSON supplies
 * a value.
 */
package com.lorvilia.mobikul.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.lorvilia.mobikul.model.BaseResponse

class GeoLocation : BaseResponse() {

    @SerializedName(value = "latitude")
    @Expose
    var latitude = "0.0"

    @SerializedName(value = "longitude")
    @Expose
    var longitude = "0.0"
}
