/*
 * Sends the list of income entries in a response to the collector, only when its code is 200.
 */
package com.aldafen.ssm.module.my.di.reop

import com.aldafen.ssm.common.bean.BaseResponse
import com.aldafen.ssm.common.bean.IncomeInfo
import kotlinx.coroutines.flow.FlowCollector

suspend fun emitIncomeExpendDetail(it: BaseResponse<ArrayList<IncomeInfo>>,
                                   emit: FlowCollector<ArrayList<IncomeInfo>>){
    // A non-200 code leaves the flow without a value.
    if (it.code == 200) {
        emit.emit(it.data)
    }
}
