/*
 * Passes the response's code and message to L.e, then emits a Boolean that is true only for code
 * 200.
 */
package com.aldafen.ssm.common.viewmodel

import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.common.bean.BaseResponse
import kotlinx.coroutines.flow.FlowCollector

private suspend fun cancelFollowMerchantsEmit(
    response: BaseResponse<String>,
    emit: FlowCollector<Boolean>
) {
    L.e("tabList--->>>HomeRepository---cancelBehaviorRecord===code=${response.code}---msg=${response.msg}")
    // One value is emitted per call, so a non-200 response still reaches the collector as false.
    emit.emit(response.code == 200)
}
