/*
 * Bridges a history-message flow to a callback that only accepts non-null responses.
 */
package com.aldafen.ssm.module.my.vm

import com.aldafen.ssm.common.bean.HistoryResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * 查询历史消息 - 数据收集器
 * 
 * 封装查询历史消息流的正常收集逻辑，从 MyViewModel.historyNewsQuery() 中提取
 */
class HistoryNewsQueryCollector(
    private val callback: (HistoryResponse) -> Unit
) : FlowCollector<HistoryResponse?> {
    
    override suspend fun emit(value: HistoryResponse?) {
        // A null emission is skipped, so the callback never receives null and nothing else happens
        // for it.
        value?.let { callback(it) }
    }
}
