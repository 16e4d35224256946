/*
 * Emits the response's data string into the collector only when the response code is 200, and
 * otherwise emits nothing.
 */
package com.aldafen.ssm.module.home.net.reop

import com.aldafen.ssm.common.bean.BaseResponse

import kotlinx.coroutines.flow.FlowCollector

suspend fun childrenModelEmitBlock(
    response: BaseResponse<String>,
    collector: FlowCollector<String>
) {
    if (response.code == 200) {
        collector.emit(response.data)
    }
}
