/*
 * Emits a response's Long data to the collector whatever the response code.
 */
package com.aldafen.ssm.module.my.di.reop

import com.aldafen.ssm.common.bean.BaseResponse
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<Long>.emitVideoImageCollection(response: BaseResponse<Long>) {
    emit(response.data)
}
