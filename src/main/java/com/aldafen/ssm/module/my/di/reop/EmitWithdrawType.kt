/*
 * Passes the data of a response to the collector only when its code is 200.
 */
package com.aldafen.ssm.module.my.di.reop

import com.aldafen.ssm.common.bean.BaseResponse
import com.aldafen.ssm.module.my.di.bean.RechargeTypeResponse
import kotlinx.coroutines.flow.FlowCollector

suspend fun emitWithdrawType(response: BaseResponse<RechargeTypeResponse>,
                             emit: FlowCollector<RechargeTypeResponse>){
    // A different code means the collector receives no value from this call.
    if (response.code == 200) {
        emit.emit(response.data)
    }
}
