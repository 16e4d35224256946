/*
 * Holds a video's id, playback URLs and cover URL, and implements Parcelable so the object can be
 * passed between Android components.
 */
package com.aldafen.ssm.common.bean

import android.os.Parcel
import android.os.Parcelable

data class ConvertVideo(
    var videoId: String? = "",
    var videoUrl: String? = "",
    var coverUrl: String? = "",
    var flvUrl: String? = "",
) : Parcelable {
    /**
     * Reads the four strings in the same order writeToParcel writes them; changing one order
     * without the other swaps fields silently.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(videoId)
        parcel.writeString(videoUrl)
        parcel.writeString(coverUrl)
        parcel.writeString(flvUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ConvertVideo> {
        override fun createFromParcel(parcel: Parcel): ConvertVideo {
            return ConvertVideo(parcel)
        }

        override fun newArray(size: Int): Array<ConvertVideo?> {
            return arrayOfNulls(size)
        }
    }
}
