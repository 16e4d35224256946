package com.aldafen.ssm.module.ugsc.vm

import kotlinx.coroutines.flow.FlowCollector

// Results of forwarding are ignored; only errors are reported.
internal object CommentForwardCollector : FlowCollector<String> {
    /**
     * Collecting still runs the upstream flow even though each value is dropped.
     */
    override suspend fun emit(value: String) {}
}
