/*
 * Hands each list of posts emitted by a flow directly to a callback, unchanged, once for every
 * emission.
 */
package com.aldafen.ssm.module.my.vm

import com.aldafen.ssm.common.bean.VideoDetailsBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * 其他用户标签下贴子列表回调
 */
class OtherUserPostLabelCollector(
    private val callback: (List<VideoDetailsBean>) -> Unit
) : FlowCollector<ArrayList<VideoDetailsBean>> {

    /**
     * The callback runs synchronously, so slow work in it delays the flow.
     */
    override suspend fun emit(value: ArrayList<VideoDetailsBean>) {
        callback(value)
    }
}
