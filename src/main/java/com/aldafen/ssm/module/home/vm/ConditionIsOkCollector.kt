/*
 * Collects a boolean condition and runs the callback only when it is true, so false emissions do
 * nothing.
 */
package com.aldafen.ssm.module.home.vm

import kotlinx.coroutines.flow.FlowCollector

class ConditionIsOkCollector(
    private val callback: () -> Unit,
) : FlowCollector<Boolean> {
    override suspend fun emit(it: Boolean) {
        if (it) callback()
    }
}
