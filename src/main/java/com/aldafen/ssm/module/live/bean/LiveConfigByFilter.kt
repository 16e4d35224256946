/*
 * Parcelable holder for the chosen filter and its strength. The level defaults to 0.5.
 */
package com.aldafen.ssm.module.live.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * Filter config
 *
 */
data class LiveConfigByFilter(
    var filter: LiveFilterType.LiveFilterPair,
    var level: Float = 0.5f
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeParcelable records the filter's class name ahead of its data, and readParcelable
        // uses that name to find the matching creator.
        parcel.writeParcelable(filter, flags)
        parcel.writeFloat(level)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LiveConfigByFilter> {
        override fun createFromParcel(parcel: Parcel): LiveConfigByFilter {
            return LiveConfigByFilter(
                parcel.readParcelable<LiveFilterType.LiveFilterPair>(LiveConfigByFilter::class.java.classLoader)!!,
                parcel.readFloat()
            )
        }

        override fun newArray(size: Int): Array<LiveConfigByFilter?> {
            return arrayOfNulls(size)
        }
    }
}
