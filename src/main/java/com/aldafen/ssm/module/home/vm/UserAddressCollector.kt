/*
 * Runs the callback once per emission and accepts values of any type, ignoring their content.
 */
package com.aldafen.ssm.module.home.vm

import kotlinx.coroutines.flow.FlowCollector

private class UserAddressCollector(
    private val callback: () -> Unit
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        callback()
    }
}
