/*
 * Accepts any value, including null, and runs the callback once per emission without passing the
 * value on.
 */
package com.aldafen.ssm.module.my.vm

import kotlinx.coroutines.flow.FlowCollector

internal class UserAddressCollector(private val callback: () -> Unit) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        callback.invoke()
    }
}
