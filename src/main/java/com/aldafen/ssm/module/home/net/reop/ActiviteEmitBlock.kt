/*
 * Passes the response's data string to the flow collector only when the response code is 200; any
 * other code emits nothing.
 */
package com.aldafen.ssm.module.home.net.reop

import com.aldafen.ssm.common.bean.BaseResponse

import kotlinx.coroutines.flow.FlowCollector

suspend fun activiteEmitBlock(
    response: BaseResponse<String>,
    collector: FlowCollector<String>
) {
    if (response.code == 200) {
        collector.emit(response.data)
    }
}
