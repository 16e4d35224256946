/*
 * Runs the callback once for every String emitted, ignoring the emitted text, so it only signals
 * each emission.
 */
package com.aldafen.ssm.module.goods.vm

import kotlinx.coroutines.flow.FlowCollector

class UserAddressDeleteCallbackCollector(private val callback: () -> Unit) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        callback()
    }
}
