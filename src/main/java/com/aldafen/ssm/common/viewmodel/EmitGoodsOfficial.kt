/*
 * Forwards an official goods response's data into the flow only on success.
 */
package com.aldafen.ssm.common.viewmodel

import com.aldafen.ssm.common.bean.BaseResponse
import com.aldafen.ssm.common.bean.LiveRechargeResponseData
import kotlinx.coroutines.flow.FlowCollector

/**
 * 官方商品接口返回 200 时发射数据
 */
internal suspend fun FlowCollector<LiveRechargeResponseData>.emitGoodsOfficial(
    response: BaseResponse<LiveRechargeResponseData>
) {
    // Codes other than 200 fall through silently, emitting nothing.
    when (response.code) {
        200 -> {
            emit(response.data)
        }
    }
}
