/*
 * Wraps a callback as a FlowCollector, so each recommendation list the flow emits is passed
 * straight to the callback, in emission order.
 */
package com.aldafen.ssm.module.ugsc.vm

import com.aldafen.ssm.common.bean.RecommendUserCircularBean
import kotlinx.coroutines.flow.FlowCollector

class CircularRecommendCollector(
    private val callback: ((List<RecommendUserCircularBean>) -> Unit)
) : FlowCollector<List<RecommendUserCircularBean>> {
    override suspend fun emit(value: List<RecommendUserCircularBean>) {
        callback.invoke(value)
    }
}
