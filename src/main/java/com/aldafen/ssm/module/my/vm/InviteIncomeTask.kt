/*
 * Chooses an income query by its type label and collects that repository flow into the callback,
 * showing any flow error as a toast instead of rethrowing it.
 */
package com.aldafen.ssm.module.my.vm

import com.aldafen.ssm.common.bean.IncomeInfoRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch

/**
 * 收益统计任务处理器 - 负责管理收益相关任务
 */
class InviteIncomeTask(
    private val type: String,
    private val viewModel: MyViewModel,
    private val pageNum: Int,
    private val dateStr: String,
    private val callback: (IncomeInfoRequest) -> Unit
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Only these two exact labels run a query; any other type returns without calling the
        // repository.
        if (type == "邀请/赠送收益") {
            // The catch covers only errors from the repository flow; an exception thrown by the
            // callback still propagates to the caller.
            viewModel.mRepository.inviteIncome(pageNum, dateStr)
                .catch { e ->
                    InviteIncomeErrorHandler()(this, e)  // 使用专用错误处理器
                }
                .collect(InviteIncomeCollector(callback))  // 使用专用收集器
        } else if (type == "文创视频收益") {
            viewModel.mRepository.cultureIncome(pageNum, dateStr)
                .catch { e ->
                    CultureIncomeErrorHandler()(this, e)  // 使用专用错误处理器
                }
                .collect(CultureIncomeCollector(callback))  // 使用专用收集器
        }
    }
}
