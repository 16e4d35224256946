/*
 * On failure, shows the error message in a black toast, then hands null to the callback.
 */
package com.aldafen.ssm.module.my.vm

import com.aldafen.ssm.common.bean.VideoDetailsBean
import com.aldafen.ssm.common.ui.toast.toastBlack

/**
 * 用户贴子详情请求失败
 */
internal suspend fun toastUserFlowDetailError(e: Throwable, callback: (VideoDetailsBean?) -> Unit) {
    toastBlack(e.message.orEmpty()) // 显示错误提示
    // Null is passed after the toast, so the callback must treat null as a failed detail request.
    callback(null)
}
