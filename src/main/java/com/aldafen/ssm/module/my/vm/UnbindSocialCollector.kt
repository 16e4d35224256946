/*
 * Runs the callback once for each emitted string; the string itself is discarded.
 */
package com.aldafen.ssm.module.my.vm

import kotlinx.coroutines.flow.FlowCollector

internal class UnbindSocialCollector(private val callback: () -> Unit) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        callback.invoke()
    }
}
