/*
 * Emits a response's data into the collector on every call, whatever code the response carries.
 */
package com.aldafen.ssm.common.viewmodel

import com.aldafen.ssm.common.bean.BaseResponse
import com.aldafen.ssm.common.bean.QueryOneResponse

import kotlinx.coroutines.flow.FlowCollector

private suspend fun emitQueryOne(
    collector: FlowCollector<QueryOneResponse>,
    response: BaseResponse<QueryOneResponse>
) {
    collector.emit(response.data)
}
