/*
 * Creates an order through the repository's API, choosing the payment channel by payType, and
 * emits the resulting order data when the call succeeds.
 */
package com.aldafen.ssm.module.home.net.reop

import com.aldafen.ssm.common.bean.BaseResponse
import com.aldafen.ssm.common.helper.responseCodeExceptionHandler
import com.aldafen.ssm.common.pay.CreateOrderRequest
import com.aldafen.ssm.common.pay.CreateOrderRes
import kotlinx.coroutines.flow.FlowCollector

/**
 * 创建订单
 */
internal suspend fun createOrderCollect(
    flow: FlowCollector<CreateOrderRes>,
    repository: HomeRepository,
    payType: Int,
    it: CreateOrderRequest
) {
    // Only payType 1 or 2 sends a request; any other value returns without emitting.
    val response: BaseResponse<CreateOrderRes> = when (payType) {
        1 -> {
            repository.mApi.createOrderByWx(it)
        }

        2 -> {
            repository.mApi.createOrderByAli(it)
        }

        else -> return
    }
    responseCodeExceptionHandler(response.code, response.msg) {
        // Only code 200 emits.
        if (response.code == 200) {
            flow.emit(response.data)
        }
    }
}
