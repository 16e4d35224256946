/*
 * Ignores errors from a String flow; nothing is emitted or shown in their place.
 */
package com.aldafen.ssm.module.home.vm

import kotlinx.coroutines.flow.FlowCollector

class DownloadErrorHandler : suspend (FlowCollector<String>, Throwable) -> Unit {

    override suspend fun invoke(p1: FlowCollector<String>, p2: Throwable) {}
}
