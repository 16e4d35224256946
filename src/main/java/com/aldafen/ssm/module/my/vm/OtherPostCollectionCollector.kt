/*
 * Hands each video post list emitted by a flow straight to a callback, so the caller can receive
 * the list without writing its own collector.
 */
package com.aldafen.ssm.module.my.vm

import com.aldafen.ssm.common.bean.VideoDetailsBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * 其他用户视频贴子列表回调
 */
class OtherPostCollectionCollector(
    private val callback: (List<VideoDetailsBean>) -> Unit
) : FlowCollector<ArrayList<VideoDetailsBean>> {

    /**
     * Runs on the collecting coroutine for each emission and is never skipped.
     */
    override suspend fun emit(value: ArrayList<VideoDetailsBean>) {
        callback(value)
    }
}
