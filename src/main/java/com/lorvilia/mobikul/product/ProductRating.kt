/*
 * Holds one named rating value that Gson reads under either its primary or alternate keys, and
 * that travels as a Parcelable, for example inside Review's ratings list.
 */
package com.lorvilia.mobikul.product

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ProductRating() : Parcelable {

    @SerializedName("ratingCode", alternate = ["label"])
    @Expose
    private var ratingCode: String = ""

    @SerializedName("ratingValue", alternate = ["value"])
    @Expose
    @JvmField var ratingValue: Double = 0.toDouble()


    /**
     * Reads ratingCode and then ratingValue, the same order writeToParcel uses, so the two must
     * change together.
     */
    constructor(parcel: Parcel) : this() {
        ratingCode = parcel.readString()
        ratingValue = parcel.readDouble()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ratingCode)
        parcel.writeDouble(ratingValue)
    }

    override fun describeContents(): Int {
        return 0
    }

    class ProductRatingCreator : Parcelable.Creator<ProductRating> {
        override fun createFromParcel(`in`: Parcel): ProductRating? {
            return ProductRating(`in`)
        }

        override fun newArray(size: Int): Array<ProductRating?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        /**
         * This is the static CREATOR that Review passes to createTypedArrayList when it rebuilds
         * its ratings.
         */
        @JvmField
        val CREATOR = ProductRatingCreator()
    }

}
