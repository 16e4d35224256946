/*
 * Payment info for an order, holding its item list and delivery address, made parcelable by hand.
 * writeToParcel emits a presence flag for each nullable member, followed by that member's data.
 * createFromParcel consumes the same sequence and hands each item and the address to their own
 * CREATOR.
 */
package com.aldafen.ssm.module.goods.net.bean

import android.os.Parcel
import android.os.Parcelable

data class OrderGoodPayInfoRsp(
        val orderItemList: List<OrderItemDTO>? = null,
        val addressInfo: OrderAddressDTO? = null
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Each nullable member is preceded by a presence flag
        if (orderItemList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The size is written before the items so the reader knows how many OrderItemDTO
            // records to pull. For example, two items give 1, 2, item, item.
            out.writeInt(orderItemList.size)
            for (item in orderItemList) {
                item.writeToParcel(out, flags)
            }
        }
        if (addressInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            addressInfo.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderGoodPayInfoRsp> {
        override fun createFromParcel(parcel: Parcel): OrderGoodPayInfoRsp {
            val list: ArrayList<OrderItemDTO>?
            if (parcel.readInt() == 0) {
                list = null
            } else {
                val size = parcel.readInt()
                list = ArrayList(size)
                var i = 0
                // A size of zero yields an empty list, which stays distinct from the null list
                // signalled by flag 0.
                while (i != size) {
                    list.add(OrderItemDTO.CREATOR.createFromParcel(parcel))
                    i++
                }
            }
            val address = if (parcel.readInt() != 0) OrderAddressDTO.CREATOR.createFromParcel(parcel) else null
            return OrderGoodPayInfoRsp(list, address)
        }

        override fun newArray(size: Int): Array<OrderGoodPayInfoRsp?> {
            return arrayOfNulls(size)
        }
    }
}
