/*
 * Calls the callback once per emission, ignoring the value, which may be null.
 */
package com.aldafen.ssm.module.share.main.crowdfunding.vm

import kotlinx.coroutines.flow.FlowCollector

class DelCommentCollector(val callback: () -> Unit): FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        callback.invoke()
    }
}
