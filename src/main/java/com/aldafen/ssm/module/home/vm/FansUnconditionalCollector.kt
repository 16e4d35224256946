/*
 * Forwards each emitted fan list to the callback; the non-null type leaves nothing to filter.
 */
package com.aldafen.ssm.module.home.vm

import com.aldafen.ssm.common.bean.FanListBean
import kotlinx.coroutines.flow.FlowCollector

class FansUnconditionalCollector(private val callback: (FanListBean) -> Unit) : FlowCollector<FanListBean> {
    override suspend fun emit(value: FanListBean) {
        callback(value)
    }
}
