package com.aldafen.ssm.module.my.di.reop

import com.aldafen.ssm.common.bean.BaseResponse
import com.aldafen.ssm.common.bean.RewardInfoResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Helper extension function to emit the reward list if the response code is successful.
 */
internal suspend fun FlowCollector<RewardInfoResponse>.emitRewardList(response: BaseResponse<RewardInfoResponse>){
    // Only code 200 emits the list; any other code emits nothing here.
    if (response.code == 200) emit(response.data)
}
