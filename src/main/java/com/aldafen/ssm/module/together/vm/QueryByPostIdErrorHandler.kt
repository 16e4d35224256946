/*
 * On a failed comment query flow, passes the exception message, or an empty string, to toastBlack.
 */
package com.aldafen.ssm.module.together.vm

import com.aldafen.ssm.common.ui.comment.FirstContent
import com.aldafen.ssm.common.ui.toast.toastBlack

import kotlinx.coroutines.flow.FlowCollector

/**
 * 查询评论出错时弹出错误信息
 */
private suspend fun FlowCollector<List<FirstContent>>.queryByPostIdErrorHandler(e: Throwable) {
    toastBlack(e.message ?: "")
}
