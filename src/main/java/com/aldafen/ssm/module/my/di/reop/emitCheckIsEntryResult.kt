/*
 * Emits the response data whatever the response code is, with the collector taken as the first
 * parameter.
 */
package com.aldafen.ssm.module.my.di.reop

import com.aldafen.ssm.common.bean.BaseResponse
import kotlinx.coroutines.flow.FlowCollector

suspend fun emitCheckIsEntryResult(flowCollector: FlowCollector<Boolean>, response: BaseResponse<Boolean>){
    flowCollector.emit(response.data)
}
