/*
 * Adapts a no-argument callback into a FlowCollector that runs it on each emission and ignores the
 * value.
 */
package com.aldafen.ssm.module.together.vm

import kotlinx.coroutines.flow.FlowCollector

private class DelCommentCallbackCollector(private val onSuccess: () -> Unit) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        onSuccess()
    }
}
