package com.aldafen.ssm.module.together.vm

import com.aldafen.ssm.common.ui.comment.FirstContent

import kotlinx.coroutines.flow.FlowCollector

/**
 * 查询结束后回调 onComplete
 */
private fun queryByPostIdCompletion(
    onComplete: () -> Unit
): suspend FlowCollector<List<FirstContent>>.(Throwable?) -> Unit = {
    onComplete()
}
