/*
 * Appends every emitted address list to the caller's list, so several emissions add up rather than
 * replace one another.
 */
package com.aldafen.ssm.module.goods.vm

import com.aldafen.ssm.common.bean.AddressItem
import kotlinx.coroutines.flow.FlowCollector

internal class GetAllAreasTreeCollector(
    private val result: ArrayList<AddressItem>
) : FlowCollector<List<AddressItem>> {
    override suspend fun emit(value: List<AddressItem>) {
        result.addAll(value)
    }
}
