/*
 * Passes the purchase response payload to the collector when the code is 200.
 */
package com.aldafen.ssm.module.ugsc.net.repo

import com.aldafen.ssm.common.bean.BaseResponse
import com.aldafen.ssm.common.bean.BuyCultureVideoResponse
import kotlinx.coroutines.flow.FlowCollector

suspend fun emitAlreadyBuy(
    response: BaseResponse<BuyCultureVideoResponse>,
    collector: FlowCollector<BuyCultureVideoResponse>
) {
    // Other codes return without emitting.
    if (response.code == 200) return collector.emit(response.data)
}
