/*
 * Emits a response's String data to the collector without checking the response code.
 */
package com.aldafen.ssm.module.my.di.reop

import com.aldafen.ssm.common.bean.BaseResponse
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<String>.emitCollectionVideoImage(response: BaseResponse<String>) {
    emit(response.data)
}
