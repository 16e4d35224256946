/*
 * Serves an in-memory address tree to an AddressProvider receiver: provinces, whose children are
 * cities, whose children are counties. It also maps an id back to its position in that tree.
 * Lookups that find nothing send nothing.
 */
package com.elrara.selector

import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.common.bean.AddressItem

class DefaultAddressProvider(
    val data: List<AddressItem>
) : AddressProvider {
    override fun provideProvinces(addressReceiver: AddressProvider.AddressReceiver<AddressItem>?) {
        addressReceiver?.send(data)
    }

    /**
     * Only the first province with this id is used; an unknown id leaves the receiver uncalled.
     */
    override fun provideCitiesWith(provinceId: Int, addressReceiver: AddressProvider.AddressReceiver<AddressItem>?) {
        data.find {
            it.id == provinceId
        }?.let {
            addressReceiver?.send(it.children)
        }
    }

    /**
     * Searches every province's cities in order and sends the first match's counties, then
     * returns; no match sends nothing.
     */
    override fun provideCountiesWith(cityId: Int, addressReceiver: AddressProvider.AddressReceiver<AddressItem>?) {
        data.forEach {
            it.children?.find {
                it.id == cityId
            }?.apply {
                L.e("address--->>>---provideCountiesWith---$name---children=${this.children?.map {
                    it.name
                }}")
                addressReceiver?.send(children)
                return
            }
        }

    }

    override fun provideStreetsWith(countyId: Int, addressReceiver: AddressProvider.AddressReceiver<AddressItem>?) {
        addressReceiver?.send(mutableListOf<AddressItem>())
    }

    /**
     * Returns [province, city, county] indices, with -1 for levels below the match, checking each
     * province, then its cities each followed by their counties. For example, the second city of
     * the first province gives [0, 1, -1], and an unknown id gives [-1, -1, -1].
     */
    override fun getSelectAreaPosition(areaId: Int): List<Int> {
        data?.forEachIndexed { index, area ->
            if (area.id == areaId) {
                return mutableListOf(index,-1,-1)
            }
            area.children?.forEachIndexed { index1, area ->
                if (area.id == areaId) {
                    return mutableListOf(index,index1,-1)
                }
                area.children?.forEachIndexed { index2, area ->
                    if (area.id == areaId) {
                        return mutableListOf(index,index1,index2)
                    }
                }
            }
        }

        return mutableListOf<Int>(-1,-1,-1)
    }
}
