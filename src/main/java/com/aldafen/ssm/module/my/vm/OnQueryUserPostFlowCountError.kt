/*
 * Shows a failed post-count flow's message, or an empty string when it is null, through toastBlack
 * instead of rethrowing.
 */
package com.aldafen.ssm.module.my.vm

import com.aldafen.ssm.common.ui.toast.toastBlack
import com.aldafen.ssm.module.my.di.bean.QueryUserPostFlowCountResponse
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<QueryUserPostFlowCountResponse>.onQueryUserPostFlowCountError(e: Throwable): Unit =
    (e.message ?: "").toastBlack()
