/*
 * Forwards each emitted String to the callback as is, with no filtering.
 */
package com.aldafen.ssm.module.my.vm

import kotlinx.coroutines.flow.FlowCollector

internal class DeleteVideoImageCollectionCollector(
    private val callback: (String) -> Unit,
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        callback.invoke(value)
    }
}
