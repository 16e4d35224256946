/*
 * Hands each post detail emitted by a flow directly to a callback that takes a non-null detail.
 */
package com.aldafen.ssm.module.my.vm

import com.aldafen.ssm.common.bean.VideoDetailsBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * 用户贴子详情回调
 */
class UserFlowDetailCollector(
    private val callback: (VideoDetailsBean) -> Unit
) : FlowCollector<VideoDetailsBean> {

    /**
     * Runs once for each emitted detail on the collecting coroutine.
     */
    override suspend fun emit(value: VideoDetailsBean) {
        callback(value)
    }
}
