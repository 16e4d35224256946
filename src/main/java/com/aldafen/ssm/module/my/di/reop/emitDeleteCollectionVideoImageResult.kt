/*
 * Emits the response data unconditionally, ignoring the response code, with the collector as the
 * first parameter.
 */
package com.aldafen.ssm.module.my.di.reop

import com.aldafen.ssm.common.bean.BaseResponse
import kotlinx.coroutines.flow.FlowCollector

suspend fun emitDeleteCollectionVideoImageResult(flowCollector: FlowCollector<String>, response: BaseResponse<String>){
    flowCollector.emit(response.data)
}
