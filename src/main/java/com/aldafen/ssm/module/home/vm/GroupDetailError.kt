/*
 * For a failed group detail request, toasts the throwable's message, or an empty string when it
 * has none.
 */
package com.aldafen.ssm.module.home.vm

import com.aldafen.ssm.common.ui.toast.toastBlack
import com.aldafen.ssm.module.home.net.bean.group.GroupDetailBean

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<GroupDetailBean>.onGroupDetailError(e: Throwable){
    toastBlack(e.message?:"")
}
