/*
 * Runs the callback once per emitted string, ignoring the string's content.
 */
package com.aldafen.ssm.module.my.vm

import kotlinx.coroutines.flow.FlowCollector

internal class UserAddressDeleteCollector(private val callback: () -> Unit) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        callback.invoke()
    }
}
