/*
 * Serves as the FlowCollector for balance-detail lists, handing every emitted list of
 * IncomeExpendBean to the supplied callback without changes.
 */
package com.aldafen.ssm.module.my.vm

import com.aldafen.ssm.common.bean.IncomeExpendBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * 查询余额明细数据查询 - 数据收集器
 * 
 * 封装余额明细查询流的正常收集逻辑，从 MyViewModel.incomeExpendV1() 中提取
 */
class IncomeExpendV1Collector(
    private val callback: (ArrayList<IncomeExpendBean>) -> Unit
) : FlowCollector<ArrayList<IncomeExpendBean>> {
    
    override suspend fun emit(value: ArrayList<IncomeExpendBean>) {
        callback(value)
    }
}
