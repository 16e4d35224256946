/*
 * Carries a goods id and an optional activity id as a Parcelable value.
 */
package com.aldafen.ssm.common.bean

import android.os.Parcel
import android.os.Parcelable

data class GoodsAuctionDataReq(
    val goodsId: Int,
    val activityId: Int?
) : Parcelable {
    /**
     * Reads in writeToParcel's order; a 0 marker means activityId is null and no further int is
     * read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(goodsId)
        // A presence marker precedes activityId since a plain int cannot hold null: null writes
        // goodsId, 0; 7 writes goodsId, 1, 7.
        if (activityId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(activityId)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GoodsAuctionDataReq> {
        override fun createFromParcel(parcel: Parcel): GoodsAuctionDataReq {
            return GoodsAuctionDataReq(parcel)
        }

        override fun newArray(size: Int): Array<GoodsAuctionDataReq?> {
            return arrayOfNulls(size)
        }
    }

}
