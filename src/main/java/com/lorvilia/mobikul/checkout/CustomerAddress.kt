/*
 * Carries a customer's name parts and email, filled by Gson from JSON and passed between Android
 * components as a Parcelable. The Parcel constructor and writeToParcel must use the same field
 * order, and CREATOR rebuilds instances through that constructor.
 */
package com.lorvilia.mobikul.checkout

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Suppress("unused")
class CustomerAddress : Parcelable {

    @SerializedName("prefix")
    @Expose
    var prefix: String = ""

    @SerializedName("firstname")
    @Expose
    var firstname: String = ""

    @SerializedName("lastname")
    @Expose
    var lastname: String = ""

    @SerializedName("suffix")
    @Expose
    var suffix: String = ""

    @SerializedName("email")
    @Expose
    var email: String = ""

    constructor()

    /**
     * Reads the five strings in the exact order writeToParcel writes them; reordering either side
     * shifts every value into the wrong field.
     */
    constructor(source: Parcel) : this() {
        prefix = source.readString()
        firstname = source.readString()
        lastname = source.readString()
        suffix = source.readString()
        email = source.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(prefix)
        dest.writeString(firstname)
        dest.writeString(lastname)
        dest.writeString(suffix)
        dest.writeString(email)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the class exposes the static CREATOR field Android looks up when
     * unparceling.
     */
    companion object CREATOR : Parcelable.Creator<CustomerAddress> {
        override fun createFromParcel(parcel: Parcel): CustomerAddress {
            return CustomerAddress(parcel)
        }

        override fun newArray(size: Int): Array<CustomerAddress?> {
            return arrayOfNulls(size)
        }
    }
}
