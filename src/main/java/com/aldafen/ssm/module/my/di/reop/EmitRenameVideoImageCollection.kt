package com.aldafen.ssm.module.my.di.reop

import com.aldafen.ssm.common.bean.BaseResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Helper extension function to emit the rename result, whatever the response code.
 *
 * @param response The source response containing the rename result.
 */
internal suspend fun FlowCollector<String>.emitRenameVideoImageCollection(response: BaseResponse<String>) {
    // No code check here: data is emitted for every response code, not only 200.
    emit(response.data)
}
