/*
 * Sends the response data, possibly null, to the collector when the code is 200; any other code
 * emits nothing and raises no error.
 */
package com.aldafen.ssm.module.together.vm

import com.aldafen.ssm.common.bean.BaseResponse
import kotlinx.coroutines.flow.FlowCollector

suspend fun emitOperateLikeResult(
        response: BaseResponse<String?>,
        collector: FlowCollector<String?>
    ) {
        if (response.code == 200) collector.emit(response.data)
    }
