/*
 * Takes home feed responses, replaces each record's images with the view model's videoAndImages
 * merge of its images and video info, and posts the records to crowdfundingFeedLiveData; a null
 * response posts nothing.
 */
package com.aldafen.ssm.module.share.main.crowdfunding.vm

import com.aldafen.ssm.module.share.main.crowdfunding.bean.CrowdfundingBeanResp
import kotlinx.coroutines.flow.FlowCollector

internal class HomeDataCollector(
    private val viewModel: CrowdfundingViewModel
) : FlowCollector<CrowdfundingBeanResp?> {
    override suspend fun emit(value: CrowdfundingBeanResp?) {
        value?.let { bean ->
            bean.records?.forEach { crowdfundingFeedBean ->
                crowdfundingFeedBean.images =
                    viewModel.videoAndImages(crowdfundingFeedBean.images, crowdfundingFeedBean.videoInfo)
            }
            // postValue lets this suspend emit run off the main thread.
            viewModel.crowdfundingFeedLiveData.postValue(bean.records)
        }
    }
}
