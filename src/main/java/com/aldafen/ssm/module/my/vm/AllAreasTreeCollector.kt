/*
 * Posts each emitted address list through the view model's _addressItem, then appends it to the
 * caller-owned result list, which grows across emissions.
 */
package com.aldafen.ssm.module.my.vm

import com.aldafen.ssm.common.bean.AddressItem

import kotlinx.coroutines.flow.FlowCollector

class AllAreasTreeCollector(
    private val viewModel: MyViewModel,
    private val result: ArrayList<AddressItem>
) : FlowCollector<List<AddressItem>> {
    override suspend fun emit(value: List<AddressItem>) {
        viewModel._addressItem.postValue(value)
        result.addAll(value)
    }
}
