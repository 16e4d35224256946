/*
 * Posts every TopicBean from the label-feed flow into the view model's musicLiveData, unchanged
 * and without filtering.
 */
package com.aldafen.ssm.module.ugsc.topic.vm

import com.aldafen.ssm.module.ugsc.topic.bean.TopicBean
import kotlinx.coroutines.flow.FlowCollector

internal class LabelFeedsCollector(
    private val viewModel: TopicViewModel
) : FlowCollector<TopicBean> {
    override suspend fun emit(value: TopicBean) {
        viewModel.musicLiveData.postValue(value)
    }
}
