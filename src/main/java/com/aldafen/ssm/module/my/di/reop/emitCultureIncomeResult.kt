/*
 * Passes income data from a response to the collector only on code 200, so a failed call gives
 * collectors no value at all.
 */
package com.aldafen.ssm.module.my.di.reop

import com.aldafen.ssm.common.bean.BaseResponse
import com.aldafen.ssm.common.bean.IncomeInfoRequest
import kotlinx.coroutines.flow.FlowCollector

suspend fun emitCultureIncomeResult(response: BaseResponse<IncomeInfoRequest>, flowCollector: FlowCollector<IncomeInfoRequest>){
    if (response.code == 200) {
        flowCollector.emit(response.data)
    }
}
