package com.aldafen.ssm.module.my.di.reop

import com.aldafen.ssm.common.bean.BaseResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Helper extension function to emit the set address result if the response code is successful.
 *
 * @param response The source response containing the set address result.
 */
internal suspend fun FlowCollector<String>.emitSetAddress(response: BaseResponse<String>){
    // Only code 200 emits; other codes emit nothing, so no result reaches the collector.
    if (response.code == 200) emit(response.data)
}
