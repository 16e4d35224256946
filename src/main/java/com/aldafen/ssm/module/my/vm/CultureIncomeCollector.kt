/*
 * Adapts a plain callback into a FlowCollector for culture-income results, handing each emitted
 * IncomeInfoRequest straight to the caller unchanged.
 */
package com.aldafen.ssm.module.my.vm

import com.aldafen.ssm.common.bean.IncomeInfoRequest
import kotlinx.coroutines.flow.FlowCollector

/**
 * 查询文创收益 - 数据收集器
 * 
 * 封装文创收益查询流的正常收集逻辑，从 MyViewModel.inviteIncome() 中提取
 */
class CultureIncomeCollector(
    private val callback: (IncomeInfoRequest) -> Unit
) : FlowCollector<IncomeInfoRequest> {
    
    override suspend fun emit(value: IncomeInfoRequest) {
        callback(value)
    }
}
