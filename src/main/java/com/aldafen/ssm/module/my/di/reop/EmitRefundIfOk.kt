/*
 * Emits a response's String data only when its code is exactly 200; other codes emit nothing.
 */
package com.aldafen.ssm.module.my.di.reop

import com.aldafen.ssm.common.bean.BaseResponse
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<String>.emitRefundIfOk(response: BaseResponse<String>) {
    if (response.code == 200) {
        emit(response.data)
    }
}
