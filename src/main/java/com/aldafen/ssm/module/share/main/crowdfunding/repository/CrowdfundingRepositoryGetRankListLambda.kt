/*
 * Passes the data of an already received rank-list response on to a flow collector.
 */
package com.aldafen.ssm.module.share.main.crowdfunding.repository

import com.aldafen.ssm.common.bean.BaseResponse
import com.aldafen.ssm.module.share.main.crowdfunding.bean.CrowdfundingRanks
import kotlinx.coroutines.flow.FlowCollector

suspend fun CrowdfundingRepository.getRankListLambda(
    response: BaseResponse<List<CrowdfundingRanks>>,
    flow: FlowCollector<List<CrowdfundingRanks>>
) {
    // Suspends until the collector has taken the list.
    flow.emit(response.data)
}
