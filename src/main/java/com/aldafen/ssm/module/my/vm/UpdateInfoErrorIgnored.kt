package com.aldafen.ssm.module.my.vm

import com.aldafen.ssm.common.ui.toast.toastBlack

/**
 * Shows the error's message, so an update that failed (no network, for example) is not taken for
 * a saved one. An error without a message shows nothing more: the response handler has shown the
 * server's message already.
 */
internal fun Throwable.updateInfoErrorIgnored() {
    message?.takeIf { it.isNotEmpty() }?.let { toastBlack(it) }
}
