package com.elrara.selector

import com.aldafen.ssm.common.bean.AddressItem

/**
 * Source of the region levels of the address selector.
 */
interface AddressProvider {
    fun provideProvinces(addressReceiver: AddressReceiver<AddressItem>?)

    fun provideCitiesWith(provinceId: Int, addressReceiver: AddressReceiver<AddressItem>?)

    fun provideCountiesWith(cityId: Int, addressReceiver: AddressReceiver<AddressItem>?)

    fun provideStreetsWith(countyId: Int, addressReceiver: AddressReceiver<AddressItem>?)

    /** [province, city, county] indices of the region with this id, -1 where none. */
    fun getSelectAreaPosition(areaId: Int): List<Int>

    fun interface AddressReceiver<T> {
        fun send(data: List<T>?)
    }
}
