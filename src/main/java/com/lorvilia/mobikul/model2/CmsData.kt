/*
 * A CMS page listed on the home page: its id and title.
 */
package com.lorvilia.mobikul.model2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CmsData {
    @Expose @SerializedName("id") @JvmField
    var id = ""
    @Expose @SerializedName("title") @JvmField
    var title = ""
}
