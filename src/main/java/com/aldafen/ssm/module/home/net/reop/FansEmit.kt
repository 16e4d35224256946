/*
 * Emits a fan-list response's data unchanged, and unlike emitFans, runs no response-code check
 * before the emit.
 */
package com.aldafen.ssm.module.home.net.reop

import com.aldafen.ssm.common.bean.BaseResponse
import com.aldafen.ssm.common.bean.FanListBean
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun HomeRepository.emitFanList(
    collector: FlowCollector<FanListBean>,
    response: BaseResponse<FanListBean>
){
    collector.emit(response.data)
}
