/*
 * Selectable value with an id, observable for data binding and parcelable; the setters for
 * selected and value announce changes so bound views refresh. The Parcel constructor reads value,
 * itemId, then a selected byte, matching writeToParcel.
 */
package com.lorvilia.mobikul.checkout

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Suppress("unused")
class SelectOption : BaseObservable, Parcelable {
    @get:Bindable
    @set:Bindable
    var selected: Boolean = false
        set(s) {
            field = s
            notifyPropertyChanged(19)
        }

    @get:Bindable
    @SerializedName("value")
    @Expose
    var value: String = ""
        set(s) {
            field = s
            notifyPropertyChanged(18)
        }

    /**
     * Stays the text 0 when the JSON has no id.
     */
    @SerializedName("id")
    @Expose
    @JvmField
    var itemId: String = "0"

    constructor()

    constructor(`in`: Parcel) : this() {
        value = `in`.readString()
        itemId = `in`.readString()
        // Any non-zero byte means selected; writeToParcel writes 1 or 0.
        selected = `in`.readByte().toInt() != 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value)
        dest.writeString(itemId)
        dest.writeByte((if (selected) 1 else 0).toByte())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SelectOption> {
        override fun createFromParcel(parcel: Parcel): SelectOption {
            return SelectOption(parcel)
        }

        override fun newArray(size: Int): Array<SelectOption?> {
            return arrayOfNulls(size)
        }
    }
}
