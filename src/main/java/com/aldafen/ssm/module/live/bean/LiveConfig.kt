/*
 * Bundles camera, beauty and filter settings into one Parcelable by writing the three parts one
 * after another into the same parcel. writeToParcel writes camera, then beauty, then filter.
 * CREATOR reads them back in that same order. The parcel holds no field names, so both sequences
 * must stay aligned or every later field is misread.
 */
package com.aldafen.ssm.module.live.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * Live config, contain camera config, beauty config, and filter
 *
 */
data class LiveConfig(
    val camera: LiveConfigByCamera,
    val beauty: LiveConfigByBeauty,
    val filter: LiveConfigByFilter
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LiveConfig> {
            override fun createFromParcel(parcel: Parcel): LiveConfig {
                // Each sub-creator reads exactly the fields that its own writeToParcel wrote, so
                // the argument order here must match the write order.
                return LiveConfig(
                    LiveConfigByCamera.CREATOR.createFromParcel(parcel),
                    LiveConfigByBeauty.CREATOR.createFromParcel(parcel),
                    LiveConfigByFilter.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<LiveConfig?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Default Config for live
         */
        fun getDefault(): LiveConfig {
            val filter = LiveConfigByFilter(LiveFilterType.None)
            // The constructor defaults give a front camera with no mirroring, no capture params
            // and the torch off.
            val camera = LiveConfigByCamera()

            // beauty set
            val beauty = LiveConfigByBeauty(0, 1.5f, 5f, 3f, true)
            return LiveConfig(camera, beauty, filter)
        }

    }


    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parts are written inline rather than through writeParcelable, so no class name goes into the
     * parcel and reading must call the concrete creators.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        camera.writeToParcel(dest, flags)
        beauty.writeToParcel(dest, flags)
        filter.writeToParcel(dest, flags)
    }
}
