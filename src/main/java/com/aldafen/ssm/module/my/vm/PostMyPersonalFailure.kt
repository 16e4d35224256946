/*
 * Toasts the failure message, or an empty string if it is missing, then calls the callback with
 * null so the personal-center result is reported as absent.
 */
package com.aldafen.ssm.module.my.vm

import com.aldafen.ssm.common.ui.toast.toastBlack
import com.aldafen.ssm.common.bean.MyPersonalCenterBean

internal class PostMyPersonalFailure(
    private val callback: (MyPersonalCenterBean?) -> Unit
) {
    fun onError(e: Throwable) {
        toastBlack(e.message ?: "")
        callback.invoke(null)
    }
}
