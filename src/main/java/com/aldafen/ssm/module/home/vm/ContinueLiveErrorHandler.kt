/*
 * Ignores errors from a flow of nullable values; nothing is emitted or shown.
 */
package com.aldafen.ssm.module.home.vm

import kotlinx.coroutines.flow.FlowCollector

class ContinueLiveErrorHandler : suspend (FlowCollector<Any?>, Throwable) -> Unit {

    override suspend fun invoke(p1: FlowCollector<Any?>, p2: Throwable) {}
}
