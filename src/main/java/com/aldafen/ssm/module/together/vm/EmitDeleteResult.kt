/*
 * Emits the response data, which may be null, to the collector only on code 200; any other code
 * emits nothing.
 */
package com.aldafen.ssm.module.together.vm

import com.aldafen.ssm.common.bean.BaseResponse
import kotlinx.coroutines.flow.FlowCollector

suspend fun emitDeleteResult(response: BaseResponse<String?>, collector: FlowCollector<String?>) {
    if (response.code == 200) collector.emit(response.data)
}
