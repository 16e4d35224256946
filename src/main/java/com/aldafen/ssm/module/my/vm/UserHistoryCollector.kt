/*
 * Forwards each history post list emitted by a flow unchanged to a callback that is typed as a
 * read-only List.
 */
package com.aldafen.ssm.module.my.vm

import com.aldafen.ssm.common.bean.VideoDetailsBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * 用户历史贴子列表回调
 */
class UserHistoryCollector(
    private val callback: (List<VideoDetailsBean>) -> Unit
) : FlowCollector<ArrayList<VideoDetailsBean>> {

    /**
     * The callback runs inline on the collecting coroutine for each emitted list.
     */
    override suspend fun emit(value: ArrayList<VideoDetailsBean>) {
        callback(value)
    }
}
