/*
 * Shows the failure's message in a black toast, using empty text when the message is null.
 */
package com.aldafen.ssm.module.my.vm

import com.aldafen.ssm.common.ui.toast.toastBlack

/**
 * 其他用户标签下贴子列表请求失败
 */
internal suspend fun toastOtherUserPostLabelError(e: Throwable) {
    toastBlack(e.message.orEmpty()) // 显示错误提示
}
