/*
 * Calls the callback once per emitted CollectBeanResponse, in emission order, on the coroutine
 * that collects the flow.
 */
package com.aldafen.ssm.module.my.vm

import com.aldafen.ssm.module.my.di.bean.CollectBeanResponse

import kotlinx.coroutines.flow.FlowCollector

internal class FavoriteCommentCollector(
    private val callback: (CollectBeanResponse) -> Unit,
) : FlowCollector<CollectBeanResponse> {
    override suspend fun emit(value: CollectBeanResponse) {
        callback.invoke(value)
    }
}
