/*
 * Carries the goods id and optional activity id for an auction-data request, made Parcelable by
 * hand; writeToParcel and Creator must write and read the ints in the same order, or fields shift.
 */
package com.aldafen.ssm.module.goods.net.bean

import android.os.Parcel
import android.os.Parcelable

data class GoodsAuctionDataReq(
    val goodsId: Int,
    val activityId: Int?
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }
    
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(goodsId)
        // 先写入是否存在的标记，再写入值
        if (activityId == null) {
            // A 0 flag alone encodes null, and no value int follows, so the reader must not
            // consume one.
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(activityId)
        }
    }
    
    class Creator : Parcelable.Creator<GoodsAuctionDataReq> {
        /**
         * Reads goodsId, then the flag, then the id only for a non-zero flag; for example, the
         * ints 5,1,7 give (5, 7) and 5,0 give (5, null).
         */
        override fun createFromParcel(parcel: Parcel): GoodsAuctionDataReq {
            return GoodsAuctionDataReq(
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }
        
        override fun newArray(size: Int): Array<GoodsAuctionDataReq?> {
            return arrayOfNulls(size)
        }
    }
    
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GoodsAuctionDataReq> = Creator()
    }
}
