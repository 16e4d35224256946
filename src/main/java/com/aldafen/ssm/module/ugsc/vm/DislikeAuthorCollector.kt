/*
 * Flow collector of strings that drops each emitted value and runs the callback.
 */
package com.aldafen.ssm.module.ugsc.vm

import kotlinx.coroutines.flow.FlowCollector

internal class DislikeAuthorCollector(val callback: () -> Unit) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        callback()
    }

}
