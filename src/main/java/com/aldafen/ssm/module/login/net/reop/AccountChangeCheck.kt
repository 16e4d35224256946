/*
 * Mirrors accountChange with untyped payloads: a response's data reaches the collector only on
 * code 200.
 */
package com.aldafen.ssm.module.login.net.reop

import com.aldafen.ssm.common.bean.BaseResponse
import kotlinx.coroutines.flow.FlowCollector

suspend fun accountChangeCheck(it: BaseResponse<Any>, collector: FlowCollector<Any>) {
    // Other codes emit nothing.
    if (it.code == 200) {
        collector.emit(it.data)
    }
}
