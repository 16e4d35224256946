/*
 * Emits the data of a reward response that has already been fetched, unchanged and without
 * checking the response code.
 */
package com.aldafen.ssm.module.ugsc.net.repo

import com.aldafen.ssm.common.bean.BaseResponse
import com.aldafen.ssm.common.bean.MyRewardResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * 发送我的收益数据
 */
internal suspend fun FlowCollector<MyRewardResponse>.emitMyReward(
    response: BaseResponse<MyRewardResponse>,
) {
    emit(response.data)
}
