/*
 * Wraps a no-argument callback as a flow collector, running it on each emission and ignoring the
 * value.
 */
package com.aldafen.ssm.module.ugsc.vm

import kotlinx.coroutines.flow.FlowCollector

@Suppress("FunctionName")
private class UserAddressCollector(
    private val callback: () -> Unit,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) = callback()
}
