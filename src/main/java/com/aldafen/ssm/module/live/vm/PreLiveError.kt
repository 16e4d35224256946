/*
 * Toasts the error message, empty if absent, then calls the callback with null, so the failure
 * reaches it as a null response.
 */
package com.aldafen.ssm.module.live.vm

import com.aldafen.ssm.common.ui.toast.toastBlack
import com.aldafen.ssm.module.live.bean.resp.PreLiveResponse

internal suspend fun preLiveError(e: Throwable, callback: (PreLiveResponse?) -> Unit) {
    toastBlack(e.message ?: "")
    callback(null)
}
