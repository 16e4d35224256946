/*
 * Displays the error's message using toastBlack, or empty text when null.
 */
package com.aldafen.ssm.module.my.vm

import com.aldafen.ssm.common.ui.toast.toastBlack

/**
 * @PackageName: com.aldafen.ssm.module.my.vm
 */
private fun bindCardError(e: Throwable) {
    e.message.orEmpty().toastBlack()
}
