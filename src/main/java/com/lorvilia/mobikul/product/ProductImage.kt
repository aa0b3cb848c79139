/*
 * Describes one gallery entry with small and large image strings, a dominant colour and video
 * fields. Gson reads it from JSON and it can be handed between components as a Parcelable; the
 * companion adds extractYoutubeId for YouTube addresses.
 */
package com.lorvilia.mobikul.product

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.regex.Pattern

class ProductImage() : Parcelable {

    constructor(parcel: Parcel) : this() {
        // Reads the three strings in the order writeToParcel writes them; videoUrl and video are
        // not in the parcel and keep their defaults.
        smallImage = parcel.readString()
        largeImage = parcel.readString()
        dominantColor = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(smallImage)
        parcel.writeString(largeImage)
        parcel.writeString(dominantColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    @SerializedName("smallImage")
    @Expose
    @JvmField var smallImage: String = ""

    @SerializedName("largeImage")
    @Expose
    @JvmField var largeImage: String = ""

    @SerializedName("dominantColor")
    @Expose
    @JvmField var dominantColor: String = ""

    @SerializedName("videoUrl")
    @Expose
    @JvmField var videoUrl: String = ""

    @SerializedName("isVideo")
    @Expose
    @JvmField var video: Boolean = false

    companion object CREATOR : Parcelable.Creator<ProductImage> {
        override fun createFromParcel(parcel: Parcel): ProductImage {
            return ProductImage(parcel)
        }

        override fun newArray(size: Int): Array<ProductImage?> {
            return arrayOfNulls(size)
        }

        @JvmStatic
        fun extractYoutubeId(url: String): String? {
            var videoId: String? = null
            val regex = "http(?:s)?:\\/\\/(?:m.)?(?:www\\.)?youtu(?:\\.be\\/|be\\.com\\/(?:watch\\?(?:feature=youtu.be\\&)?v=|v\\/|embed\\/|user\\/(?:[\\w#]+\\/)+))([^&#?\\n]+)"
            val pattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE)
            val matcher = pattern.matcher(url)
            if (matcher.find()) {
                videoId = matcher.group(1)
            }
            return videoId
        }
    }
}
