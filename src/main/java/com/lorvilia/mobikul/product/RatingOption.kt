/*
 * Describes one rating criterion from the rating form: Gson fills id, name and the list of value
 * strings, while position is local state with no JSON key. All four fields are parcelled, so a
 * chosen position survives when the option moves between components.
 */
package com.lorvilia.mobikul.product

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

    /**
     * A plain Parcelable with no observable properties, so changing position notifies no one.
     */
    class RatingOption() : Parcelable {

        /**
         * Rating Option id
         */
        @SerializedName("id")
        @Expose
        var id: Int = 0

        /**
         * Rating Option name
         */
        @SerializedName("name")
        @Expose
        @JvmField var name: String = ""

        /**
         * Rating Option values
         */
        @SerializedName("values")
        @Expose
        var values = arrayListOf<String>()

        /**
         * Selected rating position
         */
        @JvmField var position: Float = 0.toFloat()


        /**
         * Reads in the order writeToParcel writes; createStringArrayList is the counterpart of
         * writeStringList, so values comes back as a new list.
         */
        constructor(parcel: Parcel) : this() {
            id = parcel.readInt()
            name = parcel.readString()
            values = parcel.createStringArrayList()
            position = parcel.readFloat()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
            parcel.writeString(name)
            parcel.writeStringList(values)
            parcel.writeFloat(position)
        }

        override fun describeContents(): Int {
            return 0
        }

        class RatingOptionCreator : Parcelable.Creator<RatingOption> {
            override fun createFromParcel(`in`: Parcel): RatingOption? {
                return RatingOption(`in`)
            }

            override fun newArray(size: Int): Array<RatingOption?> {
                return arrayOfNulls(size)
            }
        }

        companion object {

            @JvmField
            val CREATOR = RatingOptionCreator()
        }
    }
