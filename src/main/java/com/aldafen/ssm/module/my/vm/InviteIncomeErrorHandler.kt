package com.aldafen.ssm.module.my.vm

import com.aldafen.ssm.common.bean.IncomeInfoRequest
import com.aldafen.ssm.common.ui.toast.toastBlack
import kotlinx.coroutines.flow.FlowCollector

/**
 * 查询收益明细列表 - 错误处理器
 * 
 * 封装收益明细查询流的错误捕获逻辑，从 MyViewModel.inviteIncome() 中提取
 */
class InviteIncomeErrorHandler {
    
    /**
     * 处理收益明细查询错误
     */
    suspend operator fun invoke(collector: FlowCollector<IncomeInfoRequest>, e: Throwable) {
        (e.message ?: "").toastBlack()
    }
}
