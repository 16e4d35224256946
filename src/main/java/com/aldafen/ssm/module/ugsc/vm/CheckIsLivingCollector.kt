/*
 * Turns a Boolean callback into a flow collector that forwards every emitted value unchanged.
 */
package com.aldafen.ssm.module.ugsc.vm

import kotlinx.coroutines.flow.FlowCollector

internal class CheckIsLivingCollector(
    private val callback: (Boolean) -> Unit,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        callback(value)
    }
}
