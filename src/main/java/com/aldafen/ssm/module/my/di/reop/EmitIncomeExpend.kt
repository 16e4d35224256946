/*
 * Passes a response's data to the given flow collector, but only when the response code equals
 * 200.
 */
package com.aldafen.ssm.module.my.di.reop

import com.aldafen.ssm.common.bean.BaseResponse
import com.aldafen.ssm.common.bean.IncomeExpendResponse
import kotlinx.coroutines.flow.FlowCollector

suspend fun emitIncomeExpend(it: BaseResponse<IncomeExpendResponse>,
                             emit: FlowCollector<IncomeExpendResponse>){
    // Any other code returns without emitting anything.
    if (it.code == 200) {
        emit.emit(it.data)
    }
}
