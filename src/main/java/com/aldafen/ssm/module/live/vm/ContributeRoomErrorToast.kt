/*
 * Toasts the error's message in black for the nullable user-list flow, or empty text if null.
 */
package com.aldafen.ssm.module.live.vm

import com.aldafen.ssm.common.ui.toast.toastBlack
import com.aldafen.ssm.module.live.bean.LiveUserInfo
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ArrayList<LiveUserInfo>?>.contributeRoomErrorToast(e: Throwable) {
    toastBlack(e.message ?: "")
}
