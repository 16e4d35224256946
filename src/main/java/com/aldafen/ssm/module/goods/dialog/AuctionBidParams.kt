/*
 * Carries the bid parameters for an auction as a Parcelable. writeToParcel and
 * Creator.createFromParcel must handle the eight fields in the same order and with the same types,
 * or the values come back shifted.
 */
package com.aldafen.ssm.module.goods.dialog

import android.os.Parcel
import android.os.Parcelable

data class AuctionBidParams(
    val skuId: Int,
    val goodsId: Int,
    val activityId: Int,
    val countdownSecond: Long,
    val currentMaxPrice: Double,
    val isFree: Boolean,
    val remainNum: Int,
    val auctionServiceFeeRemainNumTip: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(skuId)
        parcel.writeInt(goodsId)
        parcel.writeInt(activityId)
        parcel.writeLong(countdownSecond)
        parcel.writeDouble(currentMaxPrice)
        // The boolean is stored as 1 or 0 and read back as true for any non-zero value.
        parcel.writeInt(if (isFree) 1 else 0)
        parcel.writeInt(remainNum)
        parcel.writeInt(auctionServiceFeeRemainNumTip)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<AuctionBidParams> {
        override fun createFromParcel(parcel: Parcel): AuctionBidParams {
            return AuctionBidParams(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readDouble(),
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<AuctionBidParams?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AuctionBidParams> = Creator()
    }
}
