/*
 * Emits a response's nullable string list to the flow collector unchanged, without checking the
 * code.
 */
package com.aldafen.ssm.module.home.net.reop

import com.aldafen.ssm.common.bean.BaseResponse
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<ArrayList<String>?>.emitSearchTerms(response: BaseResponse<ArrayList<String>?>){
    emit(response.data)
}
