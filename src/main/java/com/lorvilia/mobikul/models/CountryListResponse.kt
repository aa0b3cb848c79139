package com.lorvilia.mobikul.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.lorvilia.mobikul.model.BaseResponse

/** The countries an address can be in, with their states. */
class CountryListResponse : BaseResponse() {
    @Expose
    @SerializedName("countryData")
    var countries = ArrayList<Country>()
}
