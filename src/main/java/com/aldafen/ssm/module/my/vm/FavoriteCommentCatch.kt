/*
 * Passes the exception message, or an empty string if absent, to toastBlack and emits no
 * CollectBeanResponse downstream.
 */
package com.aldafen.ssm.module.my.vm

import com.aldafen.ssm.common.ui.toast.toastBlack
import com.aldafen.ssm.module.my.di.bean.CollectBeanResponse

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<CollectBeanResponse>.favoriteCommentCatch(e: Throwable) {
    toastBlack(e.message ?: "")
}
