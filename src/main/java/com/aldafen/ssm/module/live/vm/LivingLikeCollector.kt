package com.aldafen.ssm.module.live.vm

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emitted values are dropped, so collecting only runs the upstream flow.
 */
internal object LivingLikeCollector : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // The emitted result is not used.
    }
}
