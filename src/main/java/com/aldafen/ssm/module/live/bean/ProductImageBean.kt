/*
 * Image reference with url, name and dimensions that travels through Android Parcels; the Parcel
 * constructor must read string, string, int, int in the same order writeToParcel writes them, and
 * CREATOR rebuilds instances this way.
 */
package com.aldafen.ssm.module.live.bean

import android.os.Parcel
import android.os.Parcelable

data class ProductImageBean(
    val url: String,
    val name: String,
    val height: Int,
    val width: Int,
) : Parcelable {
    /**
     * A null string in the parcel throws here because of the non-null assertions.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(name)
        parcel.writeInt(height)
        parcel.writeInt(width)
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductImageBean> {
        override fun createFromParcel(parcel: Parcel): ProductImageBean {
            return ProductImageBean(parcel)
        }

        override fun newArray(size: Int): Array<ProductImageBean?> {
            return arrayOfNulls(size)
        }
    }
}
