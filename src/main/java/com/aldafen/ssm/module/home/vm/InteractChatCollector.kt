package com.aldafen.ssm.module.home.vm

import kotlinx.coroutines.flow.FlowCollector

/**
 * The chat result is not used; emitted values are discarded.
 */
object InteractChatCollector : FlowCollector<String> {
    /**
     * A singleton is enough because the collector keeps no state.
     */
    override suspend fun emit(value: String) {}
}
