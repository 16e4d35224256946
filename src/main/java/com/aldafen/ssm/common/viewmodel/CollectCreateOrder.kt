/*
 * Creates a recharge order through the WeChat or Alipay endpoint chosen by payType, then emits the
 * order data into the flow only when the response code is 200.
 */
package com.aldafen.ssm.common.viewmodel

import com.aldafen.ssm.common.bean.RechargeResponse
import com.aldafen.ssm.common.helper.responseCodeExceptionHandler
import com.aldafen.ssm.common.pay.CreateOrderRequest
import kotlinx.coroutines.flow.FlowCollector

/**
 * 充值（普通）创建订单：1 微信，2 支付宝，其他类型不处理
 */
internal suspend fun FlowCollector<RechargeResponse>.collectCreateOrder(
    payType: Int,
    repository: CommonRepository,
    params: CreateOrderRequest
) {
    // Any payType other than 1 or 2 returns before a request is made, so the flow receives
    // nothing.
    val response = when (payType) {
        1 -> repository.mApi.createOrderByWx(params)
        2 -> repository.mApi.createOrderByAli(params)
        else -> return
    }
    responseCodeExceptionHandler(response.code, response.msg) {
        when (response.code) {
            200 -> {
                emit(response.data)
            }
        }
    }
}
