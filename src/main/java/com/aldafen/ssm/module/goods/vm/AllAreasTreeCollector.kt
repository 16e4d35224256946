/*
 * Accumulates every emitted address-item list into the caller-supplied result list.
 */
package com.aldafen.ssm.module.goods.vm

import com.aldafen.ssm.common.bean.AddressItem

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.FlowCollector

internal class AllAreasTreeCollector(
    private val result: Ref.ObjectRef<ArrayList<AddressItem>>
) : FlowCollector<List<AddressItem>> {
    override suspend fun emit(value: List<AddressItem>) {
        // Appends rather than replaces, so two emissions of three items each leave six.
        result.element.addAll(value)
    }
}
