/*
 * Toasts the error message, then reports false to the callback, pairing with the collector's true.
 */
package com.aldafen.ssm.module.my.vm

import com.aldafen.ssm.common.ui.toast.toastBlack

/**
 * @PackageName: com.aldafen.ssm.module.my.vm
 * @Description: 未成年申请退款失败的错误处理
 */
private fun applyRefundUnderageError(e: Throwable, callback: (Boolean) -> Unit) {
    e.message.orEmpty().toastBlack()
    callback(false)
}
