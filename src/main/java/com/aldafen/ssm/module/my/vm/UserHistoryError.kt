/*
 * Shows the failure's message in a black toast; a null message becomes empty text.
 */
package com.aldafen.ssm.module.my.vm

import com.aldafen.ssm.common.ui.toast.toastBlack

/**
 * 用户历史贴子列表请求失败
 */
internal suspend fun toastUserHistoryError(e: Throwable) {
    toastBlack(e.message.orEmpty()) // 显示错误提示
}
