/*
 * Forwards each emitted String to an optional callback; with a null callback, values are dropped.
 */
package com.aldafen.ssm.module.share.main.my.vm

import kotlinx.coroutines.flow.FlowCollector

// 把收到的字符串转交给可空的回调
internal class ShareCloseCollector(
    private val callback: ((String) -> Unit)?
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        callback?.invoke(value)
    }
}
