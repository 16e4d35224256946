/*
 * Forwards every emitted fan list, null included, to the callback, which must handle null itself.
 */
package com.aldafen.ssm.module.my.vm

import com.aldafen.ssm.common.bean.FanListBean

import kotlinx.coroutines.flow.FlowCollector

class MutuallyFollowsCollector(private val callback: (FanListBean?) -> Unit) :
    FlowCollector<FanListBean?> {
    override suspend fun emit(value: FanListBean?) {
        callback.invoke(value)
    }
}
