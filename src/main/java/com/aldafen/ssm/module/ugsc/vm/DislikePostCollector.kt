/*
 * Flow collector of strings that discards each emitted value and runs the callback.
 */
package com.aldafen.ssm.module.ugsc.vm

import kotlinx.coroutines.flow.FlowCollector

internal class DislikePostCollector(val callback: () -> Unit) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        callback()
    }

}
