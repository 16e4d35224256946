/*
 * Parcelable holder for beauty settings: an int style, three float levels and a sharpness flag.
 * The fields in writeToParcel and createFromParcel must keep the same order, int, float, float,
 * float, int, because the parcel is read back by position alone.
 */
package com.aldafen.ssm.module.live.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * Beauty Config
 *
 */
data class LiveConfigByBeauty(
    var beautyStyle: Int,
    var ruddyLevel: Float,
    var beautyLevel: Float,
    var whitenessLevel: Float,
    var enableSharpnessEnhancement: Boolean // Definition
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(beautyStyle)
        parcel.writeFloat(ruddyLevel)
        parcel.writeFloat(beautyLevel)
        parcel.writeFloat(whitenessLevel)
        // The Boolean is stored as an int, 1 or 0. Reading treats any nonzero value as true.
        parcel.writeInt(if (enableSharpnessEnhancement) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that the Parcelable
     * framework looks up.
     */
    companion object CREATOR : Parcelable.Creator<LiveConfigByBeauty> {
        override fun createFromParcel(parcel: Parcel): LiveConfigByBeauty {
            return LiveConfigByBeauty(
                parcel.readInt(),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<LiveConfigByBeauty?> {
            return arrayOfNulls(size)
        }
    }
}
