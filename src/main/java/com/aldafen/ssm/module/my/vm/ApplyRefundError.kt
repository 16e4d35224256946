/*
 * Shows the exception's message through toastBlack; a null message is shown as empty text.
 */
package com.aldafen.ssm.module.my.vm

import com.aldafen.ssm.common.ui.toast.toastBlack

/**
 * @PackageName: com.aldafen.ssm.module.my.vm
 * @Description: 申请退款失败的错误处理
 */
private fun applyRefundError(e: Throwable) {
    e.message.orEmpty().toastBlack()
}
