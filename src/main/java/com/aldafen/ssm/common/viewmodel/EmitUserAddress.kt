/*
 * Emits a response's untyped data to the collector only when the response code is 200.
 */
package com.aldafen.ssm.common.viewmodel

import com.aldafen.ssm.common.bean.BaseResponse

import kotlinx.coroutines.flow.FlowCollector

private suspend fun emitUserAddress(
    response: BaseResponse<Any>,
    collector: FlowCollector<Any>
) {
    if (response.code == 200) {
        collector.emit(response.data)
    }
}
