/*
 * Passes each category-rank response from a flow to the callback, switching to the main dispatcher
 * first.
 */
package com.aldafen.ssm.module.live.vm

import com.aldafen.ssm.module.live.bean.resp.LiveCategoryRankResponse

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class LiveCategoryRankCollector(private val callback: (LiveCategoryRankResponse) -> Unit) : FlowCollector<LiveCategoryRankResponse> {

    /**
     * The upstream emitter stays suspended until the main-thread callback has finished.
     */
    override suspend fun emit(value: LiveCategoryRankResponse) = withContext(Dispatchers.Main) {
        callback.invoke(value)
    }
}
