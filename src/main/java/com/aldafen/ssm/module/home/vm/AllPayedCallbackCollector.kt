/*
 * Adapts a String flow to an Int callback, calling it with 1 for every emitted value and ignoring
 * the value itself.
 */
package com.aldafen.ssm.module.home.vm

import kotlinx.coroutines.flow.FlowCollector

private class AllPayedCallbackCollector(private val callback: ((Int) -> Unit)) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        callback.invoke(1)
    }
}
