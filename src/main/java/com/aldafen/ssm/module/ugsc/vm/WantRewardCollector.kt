/*
 * Singleton flow collector that accepts each string and does nothing.
 */
package com.aldafen.ssm.module.ugsc.vm

import kotlinx.coroutines.flow.FlowCollector

@Suppress("FunctionName")
private object WantRewardCollector : FlowCollector<String> {

    override suspend fun emit(value: String) = Unit
}
