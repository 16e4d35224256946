/*
 * Forwards each counter emitted by a flow to a callback that accepts null.
 */
package com.aldafen.ssm.module.my.vm

import com.aldafen.ssm.common.ui.comment.Counter
import kotlinx.coroutines.flow.FlowCollector

/**
 * 用户计数统计回调
 */
class UserCounterCollector(
    private val callback: (Counter?) -> Unit
) : FlowCollector<Counter?> {

    override suspend fun emit(value: Counter?) {
        // A null counter is passed on as is, so the callback must handle null.
        callback(value)
    }
}
