/*
 * Hands every emitted String to the callback synchronously on the collecting coroutine.
 */
package com.aldafen.ssm.module.my.vm

import kotlinx.coroutines.flow.FlowCollector

internal class DeleteCollectionVideoImageCollector(
    private val callback: (String) -> Unit,
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        callback.invoke(value)
    }
}
