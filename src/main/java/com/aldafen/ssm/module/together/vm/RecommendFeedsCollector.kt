/*
 * Hands every emitted VideoDetailsBean list straight to the callback, with one call per emission
 * and no checks.
 */
package com.aldafen.ssm.module.together.vm

import com.aldafen.ssm.common.bean.VideoDetailsBean

class RecommendFeedsCollector(
    private val callback: (ArrayList<VideoDetailsBean>) -> Unit
) : kotlinx.coroutines.flow.FlowCollector<ArrayList<VideoDetailsBean>> {
    override suspend fun emit(value: ArrayList<VideoDetailsBean>) {
        callback(value)
    }
}
