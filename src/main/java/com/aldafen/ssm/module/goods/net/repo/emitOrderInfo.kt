/*
 * Forwards an order info response's data to a flow that accepts null, emitting once without
 * checking the response code.
 */
package com.aldafen.ssm.module.goods.net.repo

import com.aldafen.ssm.common.bean.BaseResponseNullable
import com.aldafen.ssm.module.goods.net.bean.PayOrderInfoResponse
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<PayOrderInfoResponse?>.emitOrderInfo(response: BaseResponseNullable<PayOrderInfoResponse>) {
    emit(response.data)
}
