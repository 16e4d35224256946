package com.aldafen.ssm.module.my.vm

import com.aldafen.ssm.common.ui.toast.toastBlack
import kotlinx.coroutines.flow.FlowCollector

/**
 * 获取标签 - 错误处理器
 * 
 * 封装标签查询流的错误捕获逻辑，从 MyViewModel.labels() 中提取
 */
class LabelsErrorHandler {
    
    /**
     * 处理标签查询错误
     */
    suspend operator fun invoke(collector: FlowCollector<ArrayList<String>>, e: Throwable) {
        (e.message ?: "").toastBlack()
    }
}
