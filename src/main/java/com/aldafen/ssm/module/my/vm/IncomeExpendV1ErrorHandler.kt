package com.aldafen.ssm.module.my.vm

import com.aldafen.ssm.common.bean.IncomeExpendBean
import com.aldafen.ssm.common.ui.toast.toastBlack
import kotlinx.coroutines.flow.FlowCollector

/**
 * 查询余额明细数据查询 - 错误处理器
 * 
 * 封装余额明细查询流的错误捕获逻辑，从 MyViewModel.incomeExpendV1() 中提取
 */
class IncomeExpendV1ErrorHandler {
    
    /**
     * 处理余额明细查询错误
     */
    suspend operator fun invoke(collector: FlowCollector<ArrayList<IncomeExpendBean>>, e: Throwable) {
        (e.message ?: "").toastBlack()
    }
}
