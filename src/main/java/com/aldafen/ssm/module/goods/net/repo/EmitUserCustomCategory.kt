/*
 * Forwards the string payload of a response to a collector of nullable strings, unchanged and
 * without validation.
 */
package com.aldafen.ssm.module.goods.net.repo

import com.aldafen.ssm.common.bean.BaseResponse
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun emitUserCustomCategory(
    flowCollector: FlowCollector<String?>,
    response: BaseResponse<String>
) {
    flowCollector.emit(response.data)
}
