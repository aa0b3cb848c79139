/*
 * Describes one configurable product attribute parsed by Gson, with its OptionGroup choices and an
 * updateProductPreviewImage flag. It is Parcelable: writeToParcel emits the fields in a fixed
 * order and the Parcel constructor reads them back in exactly that order, so any added or moved
 * field must change in both. The options list is nested through OptionGroup's own creator.
 */
package com.lorvilia.mobikul.product

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ProductAttribute() : Parcelable {
    @Expose @SerializedName("id")
    var attributeId = ""
    @Expose @SerializedName("code")
    private var attributeCode = ""
    @Expose @SerializedName("label")
    var label = ""
    @Expose @SerializedName("options")
    var options = ArrayList<OptionGroup>()
    @Expose @SerializedName("position")
    private var position = ""
    @Expose @SerializedName("swatchType")
    var swatchType = ""
    @Expose @SerializedName("updateProductPreviewImage")
    var updateProductPreviewImage = false

    constructor(parcel: Parcel) : this() {
        attributeId = parcel.readString()!!
        attributeCode = parcel.readString()!!
        label = parcel.readString()!!
        // OptionGroup's companion is passed as the Parcelable.Creator, which rebuilds each group
        // in the order writeTypedList wrote them.
        options = parcel.createTypedArrayList(OptionGroup)!!
        position = parcel.readString()!!
        swatchType = parcel.readString()!!
        // The boolean is read from one byte, so any non-zero value counts as true, matching the 1
        // or 0 written by writeToParcel.
        updateProductPreviewImage = parcel.readByte().toInt() != 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(attributeId)
        parcel.writeString(attributeCode)
        parcel.writeString(label)
        parcel.writeTypedList(options)
        parcel.writeString(position)
        parcel.writeString(swatchType)
        parcel.writeByte(if (updateProductPreviewImage) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductAttribute> {
        override fun createFromParcel(parcel: Parcel): ProductAttribute {
            return ProductAttribute(parcel)
        }

        override fun newArray(size: Int): Array<ProductAttribute?> {
            return arrayOfNulls(size)
        }
    }
}
