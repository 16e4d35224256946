/*
 * Reports a joined-invites flow failure by toasting the exception message, and no fallback value
 * is emitted to the collector.
 */
package com.aldafen.ssm.module.my.vm

import com.aldafen.ssm.common.ui.toast.toastBlack
import com.aldafen.ssm.module.my.di.bean.MyJoinBeanResponse

import kotlinx.coroutines.flow.FlowCollector

/**
 * 我参加的活动
 */
class MyJoinedInvitesErrorHandler {

    suspend operator fun invoke(collector: FlowCollector<MyJoinBeanResponse>, e: Throwable) {
        toastBlack(e.message ?: "")
    }
}
