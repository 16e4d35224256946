/*
 * Invokes the no-argument callback for every emission of a nullable String flow, whatever the
 * value, including null.
 */
package com.aldafen.ssm.module.home.vm

import kotlinx.coroutines.flow.FlowCollector

private class ChildrenModelEnableCallbackCollector(private val callback: (() -> Unit)) :
    FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        callback.invoke()
    }
}
