/*
 * Parcelable holder for camera settings. Booleans are packed as ints. The nullable captureParams
 * goes through writeString and readString, which carry null across.
 */
package com.aldafen.ssm.module.live.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * Camera config
 *
 */
data class LiveConfigByCamera(
    var isFront: Boolean = true,
    var isMirror: Boolean = false,
    var captureParams: String? = null,
    var enableCameraTorch: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isFront) 1 else 0)
        parcel.writeInt(if (isMirror) 1 else 0)
        parcel.writeString(captureParams)
        parcel.writeInt(if (enableCameraTorch) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LiveConfigByCamera> {
        /**
         * Reads in write order: front, mirror, captureParams, torch. A nonzero int maps to true.
         */
        override fun createFromParcel(parcel: Parcel): LiveConfigByCamera {
            return LiveConfigByCamera(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<LiveConfigByCamera?> {
            return arrayOfNulls(size)
        }
    }
}
