/*
 * Emits a reward list response's data to the collector without checking the response code.
 */
package com.aldafen.ssm.module.ugsc.net.repo

import com.aldafen.ssm.common.bean.BaseResponse
import com.aldafen.ssm.common.bean.RewardInfo
import kotlinx.coroutines.flow.FlowCollector

private suspend fun exchangeRewardEmit(
    emit: FlowCollector<ArrayList<RewardInfo>?>,
    it: BaseResponse<ArrayList<RewardInfo>>
) {
    // This runs for every response code.
    emit.emit(it.data)
}
