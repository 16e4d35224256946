/*
 * Passes a successful response's data string on to a flow collector.
 */
package com.aldafen.ssm.common.viewmodel

import com.aldafen.ssm.common.bean.BaseResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * 再次编辑
 */
private suspend fun addPostAgainEditEmit(
    response: BaseResponse<String>,
    emit: FlowCollector<String>
) {
    // Any code other than 200 emits nothing, so the collector gets no value for failures.
    if (response.code == 200) {
        emit.emit(response.data)
    }
}
