/*
 * Turns each emitted value into one call of the callback, and the value itself is discarded.
 */
package com.aldafen.ssm.module.login.vm

import kotlinx.coroutines.flow.FlowCollector

class AccountChangeCheckCollector<T>(
    private val callback:()->Unit
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        callback.invoke()
    }
}
