/*
 * Holds one order line item and flattens it into an Android Parcel by hand. writeToParcel emits
 * fields in declaration order, putting an int flag (0 for null, 1 then the value) before each
 * nullable number. CREATOR.createFromParcel reads them back in exactly that order, so any field
 * added, removed or reordered must change on both sides together.
 */
package com.aldafen.ssm.module.goods.net.bean

import android.os.Parcel
import android.os.Parcelable

data class OrderItemDTO(
    val activityID: Int? = null,
    val amount: Double? = null,
    // 业务线订单编号
    val bizOrderNo: String? = null,
    val goodsID: Int? = null,
    val goodsName: String? = null,
    val goodsType: Long? = null,
    val id: Long? = null,
    val num: Long? = null,
    val orderID: Long? = null,
    val skuID: Int,
    val skuImg: ImageBean,
    val skuName: String,
    val deliveryTimeTxt: String = ""
) : Parcelable {
    /**
     * Reports no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Example: activityID 5 writes the ints 1 then 5, while null writes only 0, so the reader
        // must check the flag before reading a value.
        if (activityID == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(activityID)
        }
        if (amount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(amount)
        }
        // Strings need no flag because writeString can encode null itself.
        out.writeString(bizOrderNo)
        if (goodsID == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(goodsID)
        }
        out.writeString(goodsName)
        if (goodsType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(goodsType)
        }
        if (id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(id)
        }
        if (num == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(num)
        }
        if (orderID == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(orderID)
        }
        out.writeInt(skuID)
        // The image writes its own fields inline with no null marker, so skuImg must always be
        // present for the reader to stay aligned.
        skuImg.writeToParcel(out, flags)
        out.writeString(skuName)
        out.writeString(deliveryTimeTxt)
    }
    companion object CREATOR : Parcelable.Creator<OrderItemDTO> {
        /**
         * Arguments are evaluated left to right, so each read consumes the parcel in the writer's
         * order; a 0 flag yields null without reading a value.
         */
        override fun createFromParcel(parcel: Parcel): OrderItemDTO {
            return OrderItemDTO(
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readDouble()
                },
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readLong()
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readLong()
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readLong()
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readLong()
                },
                parcel.readInt(),
                ImageBean.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }
        /**
         * Gives Parcel an empty typed array of the requested size.
         */
        override fun newArray(size: Int): Array<OrderItemDTO?> {
            return arrayOfNulls(size)
        }
    }
}
