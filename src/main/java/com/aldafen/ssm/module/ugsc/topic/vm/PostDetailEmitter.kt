/*
 * Passes every VideoDetailsBean emitted by a flow straight to the callback. The flow type is
 * non-null, so no filtering happens.
 */
package com.aldafen.ssm.module.ugsc.topic.vm

import com.aldafen.ssm.common.bean.VideoDetailsBean
import kotlinx.coroutines.flow.FlowCollector

internal class PostDetailEmitter(private val callback: (VideoDetailsBean) -> Unit) :
    FlowCollector<VideoDetailsBean> {

    override suspend fun emit(value: VideoDetailsBean) {
        callback.invoke(value)
    }

}
