/*
 * Sends a response's list of income and expense entries to the collector, only when the code is
 * 200.
 */
package com.aldafen.ssm.module.my.di.reop

import com.aldafen.ssm.common.bean.BaseResponse
import com.aldafen.ssm.common.bean.IncomeExpendBean
import kotlinx.coroutines.flow.FlowCollector

suspend fun emitIncomeExpendV1(it: BaseResponse<ArrayList<IncomeExpendBean>>,
                               emit: FlowCollector<ArrayList<IncomeExpendBean>>){
    // Other codes emit nothing and return normally.
    if (it.code == 200) {
        emit.emit(it.data)
    }
}
