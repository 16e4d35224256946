/*
 * Catch-style handler for fan list flows: toasts the error message and emits no fallback list to
 * the collector.
 */
package com.aldafen.ssm.module.share.main.zbj.vm

import com.aldafen.ssm.common.bean.FanListBean
import com.aldafen.ssm.common.ui.toast.toastBlack

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<FanListBean>.handleFriendsError(e: Throwable) {
    toastBlack(e.message ?: "")
}
