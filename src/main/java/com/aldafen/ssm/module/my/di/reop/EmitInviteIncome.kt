/*
 * Hands a response's data to the flow collector when the code equals 200.
 */
package com.aldafen.ssm.module.my.di.reop

import com.aldafen.ssm.common.bean.BaseResponse
import com.aldafen.ssm.common.bean.IncomeInfoRequest
import kotlinx.coroutines.flow.FlowCollector

suspend fun emitInviteIncome(it: BaseResponse<IncomeInfoRequest>,
                             emit: FlowCollector<IncomeInfoRequest>){
    // Any other code skips the emit.
    if (it.code == 200) {
        emit.emit(it.data)
    }
}
