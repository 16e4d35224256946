/*
 * Flow collector that calls the callback on every emitted string, ignoring what the string
 * contains.
 */
package com.aldafen.ssm.module.ugsc.vm

import kotlinx.coroutines.flow.FlowCollector

@Suppress("FunctionName")
private class UserAddressDeleteCollector(
    private val callback: () -> Unit,
) : FlowCollector<String> {

    override suspend fun emit(value: String) = callback()
}
