/*
 * Each emitted string triggers one callback call; the callback never receives the string.
 */
package com.aldafen.ssm.module.my.vm

import kotlinx.coroutines.flow.FlowCollector

internal class UpdateInfoCollector(private val callback: () -> Unit) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        callback.invoke()
    }
}
