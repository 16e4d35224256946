/*
 * Adapts a String callback into a FlowCollector, passing every emitted value to it unchanged.
 */
package com.aldafen.ssm.module.share.main.my.vm

import kotlinx.coroutines.flow.FlowCollector

class DelCallbackCollector(private val callback:(String)->Unit) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        callback.invoke(value)
    }

}
