/*
 * Emits one Boolean per call: true when the response code is 200, otherwise false.
 */
package com.aldafen.ssm.common.viewmodel

import com.aldafen.ssm.common.bean.BaseResponse
import kotlinx.coroutines.flow.FlowCollector

private suspend fun followMerchantsEmit(
    emit: FlowCollector<Boolean>,
    response: BaseResponse<String>
) {
    emit.emit(response.code == 200)
}
