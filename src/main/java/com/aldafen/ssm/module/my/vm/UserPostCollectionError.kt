/*
 * Shows the failure's message in a black toast, using empty text when the message is null.
 */
package com.aldafen.ssm.module.my.vm

import com.aldafen.ssm.common.ui.toast.toastBlack

/**
 * 用户贴子合集或标签请求失败
 */
internal suspend fun toastUserPostCollectionError(e: Throwable) {
    toastBlack(e.message.orEmpty()) // 显示错误提示
}
