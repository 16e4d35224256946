/*
 * Flow collector that unwraps each emitted TopicBean into its list of post details and passes that
 * list to the callback.
 */
package com.aldafen.ssm.module.ugsc.vm

import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.module.ugsc.topic.bean.TopicBean
import kotlinx.coroutines.flow.FlowCollector

class SearchLabelFeedsCollector(private val callback: (List<VideoDetailsBean>) -> Unit) : FlowCollector<TopicBean> {

    override suspend fun emit(bean: TopicBean) {
        // A null postDetailList becomes an empty list, so the callback still runs on every
        // emission.
        val videoList: MutableList<VideoDetailsBean> = bean.postDetailList?.toMutableList()?: mutableListOf()
        callback.invoke(videoList)
    }
}
