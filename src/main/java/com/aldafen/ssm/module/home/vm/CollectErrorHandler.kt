/*
 * Handles an error in a String flow by ignoring it; nothing is emitted.
 */
package com.aldafen.ssm.module.home.vm

import kotlinx.coroutines.flow.FlowCollector

class CollectErrorHandler : suspend (FlowCollector<String>, Throwable) -> Unit {

    override suspend fun invoke(p1: FlowCollector<String>, p2: Throwable) {}
}
