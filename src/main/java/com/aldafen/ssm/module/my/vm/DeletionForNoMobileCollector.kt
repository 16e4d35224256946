/*
 * Ignores the emitted String's content; each emission only triggers the no-argument callback once.
 */
package com.aldafen.ssm.module.my.vm

import kotlinx.coroutines.flow.FlowCollector

internal class DeletionForNoMobileCollector(
    private val callback: () -> Unit,
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        callback.invoke()
    }
}
