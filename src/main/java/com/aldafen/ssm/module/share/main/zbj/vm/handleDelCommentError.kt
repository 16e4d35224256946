/*
 * Has the shape of a flow catch handler; it toasts the error message and emits nothing in its
 * place.
 */
package com.aldafen.ssm.module.share.main.zbj.vm

import com.aldafen.ssm.common.ui.toast.toastBlack

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Any>.handleDelCommentError(e: Throwable) {
    toastBlack(e.message ?: "")
}
