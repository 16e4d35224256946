/*
 * Carries a post's id, title, content, type and optional video between Android components by
 * implementing Parcelable by hand. The secondary constructor reads the fields back in the order
 * writeToParcel writes them, and CREATOR rebuilds each instance through that constructor.
 */
package com.aldafen.ssm.common.bean

import android.os.Parcel
import android.os.Parcelable

data class VideoConvertBean(
    var postId: Int = 0,
    var title: String? = "",
    var content: String? = "",
    var type: String? = "",
    var video: ConvertVideo? = null,
) :
    Parcelable {
    /**
     * Reads must follow writeToParcel's order exactly (int, three strings, then the video),
     * because moving any one read shifts every field after it.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(ConvertVideo::class.java.classLoader),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(postId)
        parcel.writeString(title)
        parcel.writeString(content)
        parcel.writeString(type)
        parcel.writeParcelable(video, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VideoConvertBean> {
        override fun createFromParcel(parcel: Parcel): VideoConvertBean {
            return VideoConvertBean(parcel)
        }

        override fun newArray(size: Int): Array<VideoConvertBean?> {
            return arrayOfNulls(size)
        }
    }
}
