/*
 * Toasts a publish failure, then calls the callback with code 1 and null text, while
 * PublishTogetherCollector reports success as 0.
 */
package com.aldafen.ssm.module.together.vm

import com.aldafen.ssm.common.ui.toast.toastBlack

suspend fun onPublishTogetherError(
    e: Throwable,
    callback: (errorCode: Int, error: String?) -> Unit
) {
    (e.message ?: "").toastBlack()
    callback(1, null)
}
