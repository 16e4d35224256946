/*
 * Discards each emitted address list, so collecting a flow with it only drives the upstream work.
 */
package com.aldafen.ssm.module.goods.vm

import com.aldafen.ssm.common.bean.AddressItem
import kotlinx.coroutines.flow.FlowCollector

object AreasTreeCollector : FlowCollector<List<AddressItem>> {
    override suspend fun emit(value: List<AddressItem>) {
        // 仅触发收集，不处理数据
    }
}
