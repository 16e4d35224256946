/*
 * Hands the data of a received wallet response to a flow collector.
 */
package com.aldafen.ssm.module.share.main.crowdfunding.repository

import com.aldafen.ssm.common.bean.BaseResponse
import com.aldafen.ssm.common.bean.WalletBeanResponse
import kotlinx.coroutines.flow.FlowCollector

suspend fun CrowdfundingRepository.getUserWalletLambda(
    response: BaseResponse<WalletBeanResponse>,
    flow: FlowCollector<WalletBeanResponse?>
) {
    // The collector is typed WalletBeanResponse?, so it also accepts a null value.
    flow.emit(response.data)
}
