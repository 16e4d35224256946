/*
 * Toasts the throwable's message; null messages fall back to empty text.
 */
package com.aldafen.ssm.module.my.vm

import com.aldafen.ssm.common.ui.toast.toastBlack

/**
 * @PackageName: com.aldafen.ssm.module.my.vm
 */
private fun bankBindListError(e: Throwable) {
    e.message.orEmpty().toastBlack()
}
