/*
 * Has the shape of a Flow.catch action for String flows, and does nothing with the Throwable it
 * receives.
 */
package com.aldafen.ssm.module.home.vm

import kotlinx.coroutines.flow.FlowCollector

class DownloadCompleteHandler : suspend (FlowCollector<String>, Throwable) -> Unit {

    override suspend fun invoke(p1: FlowCollector<String>, p2: Throwable) {
    }
}
