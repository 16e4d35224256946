/*
 * Turns a callback into the FlowCollector for one month's income and expense list, forwarding each
 * emitted list to it as-is.
 */
package com.aldafen.ssm.module.my.vm

import com.aldafen.ssm.common.bean.IncomeInfo
import kotlinx.coroutines.flow.FlowCollector

/**
 * 查询单月收支明细数据查询数据收集器
 * 
 * 封装单月收支查询流的正常收集逻辑，从 MyViewModel.incomeExpendDetail() 中提取
 */
class IncomeExpendDetailCollector(
    private val callback: (ArrayList<IncomeInfo>) -> Unit
) : FlowCollector<ArrayList<IncomeInfo>> {
    
    override suspend fun emit(value: ArrayList<IncomeInfo>) {
        callback(value)
    }
}
