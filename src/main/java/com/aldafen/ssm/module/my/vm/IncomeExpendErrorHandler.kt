package com.aldafen.ssm.module.my.vm

import com.aldafen.ssm.common.bean.IncomeExpendResponse
import com.aldafen.ssm.common.ui.toast.toastBlack
import kotlinx.coroutines.flow.FlowCollector

/**
 * 查询余额明细列时间分页查询 - 错误处理器
 * 
 * 封装余额明细查询流的错误捕获逻辑，从 MyViewModel.incomeExpend() 中提取
 */
class IncomeExpendErrorHandler {
    
    /**
     * 处理余额明细查询错误
     */
    suspend operator fun invoke(collector: FlowCollector<IncomeExpendResponse>, e: Throwable) {
        (e.message ?: "").toastBlack()
    }
}
