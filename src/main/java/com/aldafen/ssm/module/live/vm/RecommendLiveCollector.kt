/*
 * Runs the suspending callback with the stored scope as receiver for each emitted recommendation
 * list. Null emissions are dropped, so the callback only sees non-null lists, empty ones included.
 */
package com.aldafen.ssm.module.live.vm

import com.aldafen.ssm.module.live.bean.resp.RecommendLiveResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class RecommendLiveCollector(
    private val callback: suspend CoroutineScope.(List<RecommendLiveResponse>) -> Unit,
    private val scope: CoroutineScope
) : FlowCollector<List<RecommendLiveResponse>?> {

    override suspend fun emit(value: List<RecommendLiveResponse>?) {
        value?.let { scope.callback(it) }
    }

}
