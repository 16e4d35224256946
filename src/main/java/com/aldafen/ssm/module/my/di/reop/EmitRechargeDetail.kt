package com.aldafen.ssm.module.my.di.reop

import com.aldafen.ssm.common.bean.BaseResponse
import com.aldafen.ssm.module.my.di.bean.RechargeRecordResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Helper extension function to emit the recharge detail data if the response code is successful.
 *
 * @param response The source response containing RechargeRecordResponse information.
 */
internal suspend fun FlowCollector<RechargeRecordResponse>.emitRechargeDetail(response: BaseResponse<RechargeRecordResponse>){
    // Only code 200 emits; for any other code this call neither emits nor throws, so collectors
    // receive nothing.
    if (response.code == 200) emit(response.data)
}
