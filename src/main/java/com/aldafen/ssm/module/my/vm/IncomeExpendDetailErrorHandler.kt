package com.aldafen.ssm.module.my.vm

import com.aldafen.ssm.common.bean.IncomeInfo
import com.aldafen.ssm.common.ui.toast.toastBlack
import kotlinx.coroutines.flow.FlowCollector

/**
 * 查询单月收支明细数据查询错误处理器
 * 
 * 封装单月收支查询流的错误捕获逻辑，从 MyViewModel.incomeExpendDetail() 中提取
 */
class IncomeExpendDetailErrorHandler {
    
    /**
     * 处理单月收支查询错误
     */
    suspend operator fun invoke(collector: FlowCollector<ArrayList<IncomeInfo>>, e: Throwable) {
        (e.message ?: "").toastBlack()
    }
}
