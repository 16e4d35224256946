/*
 * Lets a callback act as the FlowCollector for income-detail results, forwarding every emitted
 * IncomeInfoRequest directly.
 */
package com.aldafen.ssm.module.my.vm

import com.aldafen.ssm.common.bean.IncomeInfoRequest
import kotlinx.coroutines.flow.FlowCollector

/**
 * 查询收益明细列表 - 数据收集器
 * 
 * 封装收益明细查询流的正常收集逻辑，从 MyViewModel.inviteIncome() 中提取
 */
class InviteIncomeCollector(
    private val callback: (IncomeInfoRequest) -> Unit
) : FlowCollector<IncomeInfoRequest> {
    
    override suspend fun emit(value: IncomeInfoRequest) {
        callback(value)
    }
}
