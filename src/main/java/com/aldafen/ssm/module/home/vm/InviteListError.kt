/*
 * Error handler for the invitation-list flow that passes the throwable's message, or an empty
 * string, to toastBlack.
 */
package com.aldafen.ssm.module.home.vm

import com.aldafen.ssm.common.bean.PostInviationListBean
import com.aldafen.ssm.common.ui.toast.toastBlack
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<PostInviationListBean>.onInviteListError(e: Throwable) {
    toastBlack(e.message ?: "")
}
