/*
 * Wraps a callback as the FlowCollector for paged balance-detail results, passing each emitted
 * IncomeExpendResponse to the callback inside emit itself.
 */
package com.aldafen.ssm.module.my.vm

import com.aldafen.ssm.common.bean.IncomeExpendResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * 查询余额明细列时间分页查询 - 数据收集器
 * 
 * 封装余额明细查询流的正常收集逻辑，从 MyViewModel.incomeExpend() 中提取
 */
class IncomeExpendCollector(
    private val callback: (IncomeExpendResponse) -> Unit
) : FlowCollector<IncomeExpendResponse> {
    
    override suspend fun emit(value: IncomeExpendResponse) {
        callback(value)
    }
}
