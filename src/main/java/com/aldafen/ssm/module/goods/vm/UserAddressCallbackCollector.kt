/*
 * Calls the callback once for each emitted value of any type, never reading the value.
 */
package com.aldafen.ssm.module.goods.vm

import kotlinx.coroutines.flow.FlowCollector

class UserAddressCallbackCollector<T>(private val callback: () -> Unit) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        callback()
    }
}
