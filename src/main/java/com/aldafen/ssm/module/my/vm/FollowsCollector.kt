/*
 * Passes each emitted FanListBean to the callback unchanged, one call per emission, holding no
 * state itself.
 */
package com.aldafen.ssm.module.my.vm

import com.aldafen.ssm.common.bean.FanListBean

import kotlinx.coroutines.flow.FlowCollector

class FollowsCollector(private val callback: (FanListBean) -> Unit)
    : FlowCollector<FanListBean> {
    override suspend fun emit(value: FanListBean) {
        callback(value)
    }
}
