/*
 * Shows the failure's message in a black toast; a null message becomes empty text.
 */
package com.aldafen.ssm.module.my.vm

import com.aldafen.ssm.common.ui.toast.toastBlack

/**
 * 处理用户聚合数据错误
 */
internal suspend fun toastUserAggregatorError(e: Throwable) {
    toastBlack(e.message.orEmpty()) // 显示错误提示
}
