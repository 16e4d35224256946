/*
 * On a bind info failure, shows the throwable's message as a toast, or an empty string when the
 * message is null.
 */
package com.aldafen.ssm.module.home.vm

import com.aldafen.ssm.common.bean.BindUserInfo
import com.aldafen.ssm.common.ui.toast.toastBlack

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<BindUserInfo>.onBindInfoError(e: Throwable){
    toastBlack(e.message?:"")
}
