/*
 * Forwards each RewardInfoResponse the flow emits to the callback as is, so the caller handles the
 * whole response.
 */
package com.aldafen.ssm.module.my.vm

import com.aldafen.ssm.common.bean.RewardInfoResponse
import kotlinx.coroutines.flow.FlowCollector

internal class RewardListCollector(
    private val callback: (RewardInfoResponse) -> Unit,
) : FlowCollector<RewardInfoResponse> {
    override suspend fun emit(response: RewardInfoResponse) {
        callback(response)
    }
}
