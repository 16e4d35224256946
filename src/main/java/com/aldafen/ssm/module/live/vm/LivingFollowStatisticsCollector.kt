/*
 * Runs the no-argument callback once per emitted string, ignoring the string's content.
 */
package com.aldafen.ssm.module.live.vm

import kotlinx.coroutines.flow.FlowCollector

class LivingFollowStatisticsCollector(private val callback: () -> Unit) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        callback.invoke()
    }
}
