package com.aldafen.ssm.module.ugsc.net.repo

import com.aldafen.ssm.common.bean.BaseResponse
import com.aldafen.ssm.common.bean.RewardInfo
import kotlinx.coroutines.flow.FlowCollector

/**
 * The collector comes before the response here, the reverse of the other blocks.
 */
suspend fun UgscRepository.rewardDetailBlock(
    flowScope: FlowCollector<ArrayList<RewardInfo>>,
    it: BaseResponse<ArrayList<RewardInfo>>
) {
    // Only code 200 emits the reward details; other codes emit nothing downstream.
    if (it.code == 200) {
        flowScope.emit(it.data)
    }
}
