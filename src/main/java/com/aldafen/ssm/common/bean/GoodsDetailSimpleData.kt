/*
 * Carries a goods id plus an optional activity id and position, written to a Parcel with a marker
 * int before each nullable field.
 */
package com.aldafen.ssm.common.bean

import android.os.Parcel
import android.os.Parcelable

data class GoodsDetailSimpleData(
    val goodsId: Int,
    val activityId: Int?,
    val position: Int? = null
) : Parcelable {
    /**
     * Reads exactly the sequence writeToParcel produces; each marker must be read before its
     * value, or later fields shift.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(goodsId)
        if (activityId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(activityId)
        }
        // position follows activityId with the same marker scheme: goodsId 5, activityId null,
        // position 2 writes 5, 0, 1, 2.
        if (position == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(position)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GoodsDetailSimpleData> {
        override fun createFromParcel(parcel: Parcel): GoodsDetailSimpleData {
            return GoodsDetailSimpleData(parcel)
        }

        override fun newArray(size: Int): Array<GoodsDetailSimpleData?> {
            return arrayOfNulls(size)
        }
    }

}
