/*
 * Calls the callback for each like result emission; the string value is not read.
 */
package com.aldafen.ssm.module.ugsc.topic.vm

import kotlinx.coroutines.flow.FlowCollector

internal class OperateLikeResultCollector(
    private val callback: () -> Unit
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        callback()
    }
}
