/*
 * Adapts a callback into a FlowCollector: each post-count response the flow emits is passed to
 * callback once, in emission order.
 */
package com.aldafen.ssm.module.my.vm

import com.aldafen.ssm.module.my.di.bean.QueryUserPostFlowCountResponse
import kotlinx.coroutines.flow.FlowCollector

internal class QueryUserPostFlowCountCollector(private val callback: (QueryUserPostFlowCountResponse) -> Unit) :
    FlowCollector<QueryUserPostFlowCountResponse> {
    override suspend fun emit(value: QueryUserPostFlowCountResponse) {
        callback(value)
    }
}
