/*
 * Emits the String payload to the collector on code 200, and emits nothing for any other code.
 */
package com.aldafen.ssm.module.ugsc.net.repo

import com.aldafen.ssm.common.bean.BaseResponse
import kotlinx.coroutines.flow.FlowCollector

suspend fun emitBuyCultureVideo(
    response: BaseResponse<String>,
    collector: FlowCollector<String>
) {
    if (response.code == 200) return collector.emit(response.data)
}
