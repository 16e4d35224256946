/*
 * A string collector that accepts each value and discards it.
 */
package com.aldafen.ssm.module.ugsc.vm

import kotlinx.coroutines.flow.FlowCollector

internal object KeepCallCollector : FlowCollector<String> {
    override suspend fun emit(value: String) = Unit
}
