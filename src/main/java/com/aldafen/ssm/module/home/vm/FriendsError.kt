/*
 * Shows the error message of a failed friends request as a toast, or empty text if missing.
 */
package com.aldafen.ssm.module.home.vm

import com.aldafen.ssm.common.bean.FanListBean
import com.aldafen.ssm.common.ui.toast.toastBlack

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<FanListBean>.onFriendsError(e:Throwable){
    toastBlack(e.message?:"")
}
