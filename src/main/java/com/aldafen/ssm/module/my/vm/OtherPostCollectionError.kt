/*
 * Shows the request failure's message in a black toast; a null message becomes empty text.
 */
package com.aldafen.ssm.module.my.vm

import com.aldafen.ssm.common.ui.toast.toastBlack

/**
 * 其他用户合集贴子列表请求失败
 */
internal suspend fun toastOtherPostCollectionError(e: Throwable) {
    toastBlack(e.message.orEmpty()) // 显示错误提示
}
