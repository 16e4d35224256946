/*
 * Posts each string emitted by the apply flow to pricerLiveData first, then hands the same value
 * to the caller's callback.
 */
package com.aldafen.ssm.module.share.main.crowdfunding.vm

import kotlinx.coroutines.flow.FlowCollector

internal class ApplyFlowCollector(
    private val model: CrowdfundingViewModel,
    private val callback: (String) -> Unit,
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        model.pricerLiveData.postValue(value)
        callback(value)
    }

}
