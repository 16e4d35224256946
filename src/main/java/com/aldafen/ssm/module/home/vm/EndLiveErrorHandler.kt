/*
 * Ignores errors from a Boolean flow; no fallback value is emitted.
 */
package com.aldafen.ssm.module.home.vm

import kotlinx.coroutines.flow.FlowCollector

class EndLiveErrorHandler : suspend (FlowCollector<Boolean>, Throwable) -> Unit {

    override suspend fun invoke(p1: FlowCollector<Boolean>, p2: Throwable) {}
}
