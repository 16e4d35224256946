/*
 * Signals completion by calling the no-argument callback on each emission and ignores the string.
 */
package com.aldafen.ssm.module.my.vm

import kotlinx.coroutines.flow.FlowCollector

internal class SetAddressCollector(
    private val callback: () -> Unit,
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        callback()
    }
}
