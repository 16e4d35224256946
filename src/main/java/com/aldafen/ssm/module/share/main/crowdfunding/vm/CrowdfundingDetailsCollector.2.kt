package com.aldafen.ssm.module.share.main.crowdfunding.vm

import com.aldafen.ssm.module.share.main.crowdfunding.bean.CrowdfundingFeedBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards each emitted bean unchanged to the callback; keeps no state.
 */
internal class CrowdfundingDetailsCollector(
    private val callback: (CrowdfundingFeedBean) -> Unit
) : FlowCollector<CrowdfundingFeedBean> {
    override suspend fun emit(value: CrowdfundingFeedBean) = callback(value)
}
