/*
 * Shows each caught throwable as a black toast. A throwable with a null message passes an empty
 * string to toastBlack rather than null.
 */
package com.aldafen.ssm.module.message.vm

import com.aldafen.ssm.common.ui.toast.toastBlack

import kotlinx.coroutines.flow.FlowCollector

/**
 * 加入邀请请求的异常兜底：用黑色 toast 展示异常信息（无信息时为空字符串）。
 *
 * @see MessageViewModel.getJoinInvitation
 */
internal object JoinInvitationErrorHandler : FlowCollector<Throwable> {

    override suspend fun emit(value: Throwable) {
        toastBlack(value.message ?: "")
    }
}
