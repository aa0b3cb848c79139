/*
 * Gson target for the wish list and its totalCount, with two getters that build fresh JSON from
 * the current items each time they are read.
 */
package com.lorvilia.mobikul.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.lorvilia.mobikul.model.BaseResponse
import org.json.JSONArray
import org.json.JSONObject

class WishListResponse: BaseResponse() {
    @Expose
    @SerializedName("totalCount")
    @JvmField var totalCount = 0

    @Expose
    @SerializedName("wishList")
    var wishList = ArrayList<WishListItem>()

    /**
     * Builds one object per item holding id, description and qty, in list order; an empty list
     * gives an empty array.
     */
    val jsonArray: JSONArray
        get() {
            val jsonArray = JSONArray()
            wishList.forEach {
                val jsonObject = JSONObject()
                jsonObject.put("id", it.id)
                jsonObject.put("description", it.description)
                jsonObject.put("qty", it.qty)
                jsonArray.put(jsonObject)
            }
            return jsonArray
        }

    /**
     * Maps each item id to its qty; when two items share an id, only the last qty is kept, because
     * put replaces an existing key.
     */
    val jsonObject: JSONObject
        get() {
            val jsonObject = JSONObject()
            wishList.forEach {
                jsonObject.put(it.id, it.qty)
            }
            return jsonObject
        }
}
