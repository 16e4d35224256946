/*
 * Carries one video's id, duration, two URLs and an image through Android Parcels, writing fields
 * in a fixed order that the nested Creator reads back identically.
 */
package com.aldafen.ssm.module.goods.net.bean

import android.os.Parcel
import android.os.Parcelable

data class VideoBean(
    val videoId:String,
    val videoTime:Int,
    val flvUrl:String,
    val videoUrl:String,
    val image:ImageBean
) : Parcelable {
    class Creator : Parcelable.Creator<VideoBean> {
        override fun createFromParcel(parcel: Parcel): VideoBean {
            // Reads must follow writeToParcel's order exactly; a null string fails the !! check.
            return VideoBean(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                ImageBean.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<VideoBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoBean> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(videoId);
        parcel.writeInt(videoTime);
        parcel.writeString(flvUrl)
        parcel.writeString(videoUrl)
        // The image is written inline with no type marker, so Creator reads it straight through
        // ImageBean.CREATOR.
        image.writeToParcel(parcel, flags);
    }
}
