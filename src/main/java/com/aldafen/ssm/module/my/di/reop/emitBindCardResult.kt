/*
 * Forwards a response's data to a flow collector only when the response code is exactly 200; any
 * other code, such as 500, emits nothing.
 */
package com.aldafen.ssm.module.my.di.reop

import com.aldafen.ssm.common.bean.BaseResponse
import kotlinx.coroutines.flow.FlowCollector

suspend fun emitBindCardResult(
    response: BaseResponse<String>, flowCollector: FlowCollector<String>
) {
    if (response.code == 200) {
        flowCollector.emit(response.data)
    }
}
