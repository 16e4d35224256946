/*
 * Hands each address list the flow emits to the view model by posting it to _addressItem.
 */
package com.aldafen.ssm.module.my.vm

import com.aldafen.ssm.common.bean.AddressItem
import kotlinx.coroutines.flow.FlowCollector

internal class RefreshAllAreasTreeCacheCollector(
    private val viewModel: MyViewModel,
) : FlowCollector<List<AddressItem>> {
    override suspend fun emit(value: List<AddressItem>) {
        viewModel._addressItem.postValue(value)
    }
}
