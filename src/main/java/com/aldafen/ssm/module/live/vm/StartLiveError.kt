package com.aldafen.ssm.module.live.vm

import com.aldafen.ssm.common.ui.toast.toastBlack

/**
 * StartLiveError
 *
 * StartLive 响应异常
 */
internal fun startLiveError(e: Throwable) {
    (e.message ?: "").toastBlack()
}
