/*
 * Forwards a response's data into a flow collector, but only when its code is 200.
 */
package com.aldafen.ssm.module.login.net.reop

import com.aldafen.ssm.common.bean.BaseResponse
import kotlinx.coroutines.flow.FlowCollector

suspend fun accountChange(it: BaseResponse<String>, collector: FlowCollector<String>) {
    // Any other code emits nothing, so the collector receives no value.
    if (it.code == 200) {
        collector.emit(it.data)
    }
}
