/*
 * Gson model of one custom product option, keyed by snake_case JSON names. It holds a type, a
 * required flag kept as an Int and its OptionValue list. parentId, position and defaultTitle are
 * private, with no accessors here.
 */
package com.lorvilia.mobikul.product

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ProductOption {
    @Expose @SerializedName("option_id")
    var optionId = ""
    @Expose @SerializedName("parent_id")
    private var parentId = ""
    @Expose @SerializedName("position")
    private var position = ""
    @Expose @SerializedName("type")
    var type = ""
    @Expose @SerializedName("required")
    var required = 0
    @Expose @SerializedName("default_title")
    private var defaultTitle = ""
    @Expose @SerializedName("title")
    var title = ""
    @Expose @SerializedName("optionValues")
    var optionValues = ArrayList<OptionValue>()
}
