package com.aldafen.ssm.module.my.vm

import com.aldafen.ssm.common.bean.HistoryResponse
import com.aldafen.ssm.common.ui.toast.toastBlack
import kotlinx.coroutines.flow.FlowCollector

/**
 * 查询历史消息 - 错误处理器
 * 
 * 封装查询历史消息流的错误捕获逻辑，从 MyViewModel.historyNewsQuery() 中提取
 */
class HistoryNewsQueryErrorHandler {
    
    /**
     * 处理历史消息查询错误
     */
    suspend operator fun invoke(collector: FlowCollector<HistoryResponse>, e: Throwable) {
        (e.message ?: "").toastBlack()
    }
}
