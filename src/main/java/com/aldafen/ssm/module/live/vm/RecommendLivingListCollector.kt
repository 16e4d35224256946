/*
 * Implements FlowCollector by handing each emitted recommendation list straight to the callback,
 * in the order the flow emits them.
 */
package com.aldafen.ssm.module.live.vm

import com.aldafen.ssm.module.live.bean.resp.RecommendLiveResponse
import kotlinx.coroutines.flow.FlowCollector

class RecommendLivingListCollector<T>(private val callback: (list:List<RecommendLiveResponse>) -> Unit):
    FlowCollector<List<RecommendLiveResponse>> {
    override suspend fun emit(value: List<RecommendLiveResponse>) {
        callback.invoke(value)
    }

}
