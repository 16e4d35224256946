/*
 * Shows a logout error's message as a toast without emitting anything to the collector.
 */
package com.aldafen.ssm.module.my.vm

import com.aldafen.ssm.common.ui.toast.toastBlack

import kotlinx.coroutines.flow.FlowCollector

/**
 * 用户登出错误
 */
class LogoutErrorHandler {

    suspend operator fun invoke(collector: FlowCollector<String>,e:Throwable){
        toastBlack(e.message ?: "")
    }
}
