/*
 * Delivers every FanListBean emitted by the flow to the callback, one call per emission, in order.
 */
package com.aldafen.ssm.module.my.vm

import com.aldafen.ssm.common.bean.FanListBean

import kotlinx.coroutines.flow.FlowCollector

internal class FansCollector(
    private val callback: (FanListBean) -> Unit,
) : FlowCollector<FanListBean> {
    override suspend fun emit(value: FanListBean) {
        callback.invoke(value)
    }
}
