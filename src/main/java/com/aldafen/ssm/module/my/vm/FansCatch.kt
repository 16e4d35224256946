/*
 * On error, passes its message or an empty string to toastBlack; no FanListBean is emitted.
 */
package com.aldafen.ssm.module.my.vm

import com.aldafen.ssm.common.bean.FanListBean
import com.aldafen.ssm.common.ui.toast.toastBlack

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<FanListBean>.fansCatch(it: Throwable) {
    toastBlack(it.message ?: "")
}
