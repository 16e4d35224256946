/*
 * Unwraps the response's value and passes it to the callback, and a null response gives the
 * callback null.
 */
package com.aldafen.ssm.module.goods.vm

import com.aldafen.ssm.common.bean.QueryOneResponse

import kotlinx.coroutines.flow.FlowCollector

internal class QueryOneCollector(
    private val callback: (String?) -> Unit,
) : FlowCollector<QueryOneResponse?> {
    override suspend fun emit(value: QueryOneResponse?) {
        callback.invoke(value?.value)
    }
}
