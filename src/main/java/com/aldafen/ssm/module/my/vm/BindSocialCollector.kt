/*
 * Passes each emitted value, which may be null, straight to the callback.
 */
package com.aldafen.ssm.module.my.vm

import kotlinx.coroutines.flow.FlowCollector

class BindSocialCollector(private val callback: (Any?) -> Unit) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        callback(value)
    }
}
