package com.aldafen.ssm.module.login.vm

import kotlinx.coroutines.flow.FlowCollector

/**
 * Stateless, so this single object can serve every collection of the flow.
 */
internal object SendCodeForDeletionCollector : FlowCollector<String> {
    // The result is not used.
    override suspend fun emit(value: String) {
    }
}
