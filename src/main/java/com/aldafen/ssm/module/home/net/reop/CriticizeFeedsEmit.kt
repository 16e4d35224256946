/*
 * Hands a feed-list response's data straight to a collector typed to accept null, with no
 * response-code check.
 */
package com.aldafen.ssm.module.home.net.reop

import com.aldafen.ssm.common.bean.BaseResponseNullable
import com.aldafen.ssm.common.bean.CriticizeFeedsResp
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun HomeRepository.emitCriticizeFeeds(
    collector: FlowCollector<List<CriticizeFeedsResp>?>,
    response: BaseResponseNullable<List<CriticizeFeedsResp>>,
){
    // Suspends until the collector has taken the value.
    collector.emit(response.data)
}
