/*
 * Order delivery address that can be passed through an Android Parcel. writeToParcel writes the
 * fields in declaration order, and CREATOR.createFromParcel reads them back in that same order.
 * Any added or reordered field must therefore change both sides together, or later reads will pick
 * up the wrong values.
 */
package com.aldafen.ssm.module.goods.net.bean

import android.os.Parcel
import android.os.Parcelable

data class OrderAddressDTO(
        val address: String,
        val city: String,
        val createTime: String? = null,
        val district: String,
        val id: Int,
        val mobile: String,
        val name: String,
        val orderID: Long? = null,
        val province: String,
        val updateTime: String? = null
) : Parcelable {

    /**
     * createTime and updateTime are written with writeString, which accepts null as it is. orderID
     * needs an explicit int flag because a null Long cannot be written as a long.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(address)
        out.writeString(city)
        out.writeString(createTime)
        out.writeString(district)
        out.writeInt(id)
        out.writeString(mobile)
        out.writeString(name)
        // Presence flag precedes the optional order id
        if (orderID == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(orderID)
        }
        out.writeString(province)
        out.writeString(updateTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderAddressDTO> {
        override fun createFromParcel(parcel: Parcel): OrderAddressDTO {
            // Arguments are positional and must follow the write sequence exactly. The !! reads
            // throw if a required string arrives as null.
            return OrderAddressDTO(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<OrderAddressDTO?> {
            return arrayOfNulls(size)
        }
    }
}
