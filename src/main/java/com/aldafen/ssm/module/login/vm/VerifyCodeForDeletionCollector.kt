/*
 * Runs the callback once for each emitted value and ignores the value's content.
 */
package com.aldafen.ssm.module.login.vm

import kotlinx.coroutines.flow.FlowCollector

internal class VerifyCodeForDeletionCollector(private val callback: () -> Unit) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        callback.invoke()
    }
}
