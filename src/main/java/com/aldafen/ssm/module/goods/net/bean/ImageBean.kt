/*
 * Carries an image's url, name and pixel size, and implements Parcelable by hand so it can be
 * passed through an Android Parcel, such as in an Intent or Bundle.
 */
package com.aldafen.ssm.module.goods.net.bean

import android.os.Parcel
import android.os.Parcelable

data class ImageBean(
    val url: String,
    val name: String,
    val height: Int,
    val width: Int
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImageBean> = Creator()
    }

    class Creator : Parcelable.Creator<ImageBean> {
        override fun createFromParcel(parcel: Parcel): ImageBean {
            // Fields are read in the order writeToParcel writes them: url, name, height, width;
            // the !! throws if a null string comes back.
            return ImageBean(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ImageBean?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(name)
        parcel.writeInt(height)
        parcel.writeInt(width)
    }

}
