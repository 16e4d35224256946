/*
 * Collects history responses and does nothing with each value it receives.
 */
package com.aldafen.ssm.module.ugsc.vm

import com.aldafen.ssm.common.bean.HistoryResponse

import kotlinx.coroutines.flow.FlowCollector

internal object InviteRecommendUserJoinCollector : FlowCollector<HistoryResponse> {
    override suspend fun emit(value: HistoryResponse) = Unit
}
