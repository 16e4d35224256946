/*
 * Shows the thrown error's message in a black toast, empty when absent.
 */
package com.aldafen.ssm.module.message.vm

import com.aldafen.ssm.common.ui.toast.toastBlack

/**
 * 检查订单是否存在失败时提示错误信息
 */
internal fun handleCheckOrderIsExistError(e: Throwable) {
    toastBlack(e.message ?: "")
}
