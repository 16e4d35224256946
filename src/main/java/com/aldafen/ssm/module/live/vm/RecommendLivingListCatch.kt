/*
 * Turns a flow failure into a null result for the list callback. The collector and the throwable
 * are not passed on, so the caller only sees null.
 */
package com.aldafen.ssm.module.live.vm

import com.aldafen.ssm.module.live.bean.resp.RecommendLiveResponse
import kotlinx.coroutines.flow.FlowCollector

class RecommendLivingListCatch (private val callback: (list: List<RecommendLiveResponse>?) -> Unit) {
    operator fun invoke(collector: FlowCollector<List<RecommendLiveResponse>>, e: Throwable) {
        callback.invoke(null)
    }
}
