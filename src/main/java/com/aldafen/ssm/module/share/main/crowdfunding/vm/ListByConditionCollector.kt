/*
 * Rewrites record images the same way as the home collector, but posts the results to
 * crowdfundingBeanRespLiveData.
 */
package com.aldafen.ssm.module.share.main.crowdfunding.vm

import com.aldafen.ssm.module.share.main.crowdfunding.bean.CrowdfundingBeanResp
import kotlinx.coroutines.flow.FlowCollector

internal class ListByConditionCollector(
    private val viewModel: CrowdfundingViewModel
) : FlowCollector<CrowdfundingBeanResp?> {
    override suspend fun emit(value: CrowdfundingBeanResp?) {
        value?.records?.forEach { crowdfundingFeedBean ->
            crowdfundingFeedBean.images =
                viewModel.videoAndImages(crowdfundingFeedBean.images, crowdfundingFeedBean.videoInfo)
        }
        // Unlike the home collector, a null response or null records list still posts null here,
        // so observers must accept it.
        viewModel.crowdfundingBeanRespLiveData.postValue(value?.records)
    }
}
