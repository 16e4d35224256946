/*
 * Relays each RewardInfo the flow emits to the callback; nothing is stored or transformed here.
 */
package com.aldafen.ssm.module.my.vm

import com.aldafen.ssm.common.bean.RewardInfo
import kotlinx.coroutines.flow.FlowCollector

internal class RewardDetailCollector(
    private val callback: (RewardInfo) -> Unit,
) : FlowCollector<RewardInfo> {
    override suspend fun emit(value: RewardInfo) {
        callback(value)
    }
}
