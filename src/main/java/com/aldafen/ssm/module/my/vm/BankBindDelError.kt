/*
 * Shows the failure's message with toastBlack, treating a null message as empty text.
 */
package com.aldafen.ssm.module.my.vm

import com.aldafen.ssm.common.ui.toast.toastBlack

/**
 * @PackageName: com.aldafen.ssm.module.my.vm
 * @Description: 解绑银行卡失败的错误处理
 */
private fun bankBindDelError(e: Throwable) {
    e.message.orEmpty().toastBlack()
}
