/*
 * Carries one review as Gson reads it, with its text, author, date string and a list of
 * ProductRating scores, and moves it between components as a Parcelable. Nested ratings are
 * written with writeTypedList and rebuilt with ProductRating.CREATOR, so each rating is flattened
 * inside the review's own parcel.
 */
package com.lorvilia.mobikul.product

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

    class Review() : Parcelable {

        /* Review title */
        @SerializedName("title")
        @Expose
        @JvmField var title: String = ""

        /* Review details */
        @SerializedName("details")
        @Expose
        @JvmField var details: String = ""

        @SerializedName("ratings")
        @Expose
        @JvmField var ratings = arrayListOf<ProductRating>()

        /* Review By */
        @SerializedName("reviewBy")
        @Expose
        @JvmField var reviewBy: String = ""

        /* Review created date */
        @SerializedName("reviewOn")
        @Expose
        @JvmField var reviewOn: String = ""

        /**
         * Reads the five fields in the order writeToParcel writes them; in both, the ratings list
         * sits between details and reviewBy.
         */
        constructor(parcel: Parcel) : this() {
            title = parcel.readString()
            details = parcel.readString()
            ratings = parcel.createTypedArrayList(ProductRating.CREATOR)
            reviewBy = parcel.readString()
            reviewOn = parcel.readString()
        }


        /**
         * writeTypedList writes each ProductRating's own fields, so changing ProductRating's
         * parcel order changes this layout too.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeString(details)
            parcel.writeTypedList(ratings)
            parcel.writeString(reviewBy)
            parcel.writeString(reviewOn)
        }

        override fun describeContents(): Int {
            return 0
        }

        class ReviewCreator : Parcelable.Creator<Review> {
            override fun createFromParcel(`in`: Parcel): Review? {
                return Review(`in`)
            }

            override fun newArray(size: Int): Array<Review?> {
                return arrayOfNulls(size)
            }
        }

        companion object {

            @JvmField
            val CREATOR = ReviewCreator()
        }
    }
