/*
 * On failure, shows the error message in a black toast, then reports null to the callback.
 */
package com.aldafen.ssm.module.my.vm

import com.aldafen.ssm.common.ui.comment.Counter
import com.aldafen.ssm.common.ui.toast.toastBlack

/**
 * 用户计数查询失败
 */
internal suspend fun toastUserCounterError(e: Throwable, callback: (Counter?) -> Unit) {
    toastBlack(e.message.orEmpty()) // 显示错误提示
    // The toast comes first; the callback then receives null in place of a counter.
    callback(null)
}
