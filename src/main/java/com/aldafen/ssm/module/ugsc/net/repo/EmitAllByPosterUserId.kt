/*
 * Forwards a BuyCultureVideoResponse payload into a flow collector, but only when the server code
 * is 200.
 */
package com.aldafen.ssm.module.ugsc.net.repo

import com.aldafen.ssm.common.bean.BaseResponse
import com.aldafen.ssm.common.bean.BuyCultureVideoResponse
import kotlinx.coroutines.flow.FlowCollector

suspend fun emitAllByPosterUserId(
    response: BaseResponse<BuyCultureVideoResponse>,
    collector: FlowCollector<BuyCultureVideoResponse>
) {
    // Any other code emits nothing.
    if (response.code == 200) return collector.emit(response.data)
}
