/*
 * Calls the callback once per emitted string and discards the string itself.
 */
package com.aldafen.ssm.module.login.vm

import kotlinx.coroutines.flow.FlowCollector

class AccountChangeCollector(
    private val callback:()->Unit
) : FlowCollector<String>{
    override suspend fun emit(value: String) {
        callback.invoke()
    }
}
