/*
 * Pairs a collection id with its name and implements Parcelable so the pair can travel inside
 * Android Bundles and Intents.
 */
package com.aldafen.ssm.module.my.activity.myvideoimage

import android.os.Parcel
import android.os.Parcelable

data class MyVideoImageCollectionBean(
    val id: Long,
    val collectionName: String
) : Parcelable {
    /**
     * Reads the fields in the order writeToParcel writes them; a null name becomes an empty
     * string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString() ?: ""
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(collectionName)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this CREATOR object to rebuild instances and arrays from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<MyVideoImageCollectionBean> {
        override fun createFromParcel(parcel: Parcel): MyVideoImageCollectionBean {
            return MyVideoImageCollectionBean(parcel)
        }

        override fun newArray(size: Int): Array<MyVideoImageCollectionBean?> {
            return arrayOfNulls(size)
        }
    }
}
