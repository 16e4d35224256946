/*
 * Hands a star response's data straight to a collector typed to accept null, skipping any
 * response-code check.
 */
package com.aldafen.ssm.module.home.net.reop

import com.aldafen.ssm.common.bean.BaseResponseNullable
import com.aldafen.ssm.common.bean.CriticizeStarResp
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun HomeRepository.emitCriticizeStar(
    collector: FlowCollector<CriticizeStarResp?>,
    response: BaseResponseNullable<CriticizeStarResp>,
){
    collector.emit(response.data)
}
