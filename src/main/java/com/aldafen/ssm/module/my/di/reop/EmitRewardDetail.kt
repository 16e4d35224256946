package com.aldafen.ssm.module.my.di.reop

import com.aldafen.ssm.common.bean.BaseResponse
import com.aldafen.ssm.common.bean.RewardInfo
import kotlinx.coroutines.flow.FlowCollector

/**
 * Helper extension function to emit reward detail information if the response code is successful.
 */
internal suspend fun FlowCollector<RewardInfo>.emitRewardDetail(response: BaseResponse<RewardInfo>){
    // Reward detail reaches the collector only when code is 200; other codes emit nothing.
    if (response.code == 200) emit(response.data)
}
