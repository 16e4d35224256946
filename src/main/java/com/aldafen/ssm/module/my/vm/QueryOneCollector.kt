/*
 * Turns each emitted query response into just its value field and passes that to a callback.
 */
package com.aldafen.ssm.module.my.vm

import com.aldafen.ssm.common.bean.QueryOneResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * 自定义 FlowCollector，用于处理 Flow 中的数据
 */
class QueryOneCollector(
    private val callback: (String?) -> Unit
) : FlowCollector<QueryOneResponse?> {

    override suspend fun emit(value: QueryOneResponse?) {
        // A null response reaches the callback as null rather than being skipped.
        callback(value?.value)
    }
}
