/*
 * Shows the failure's message as a toast, or an empty one when the message is null.
 */
package com.aldafen.ssm.module.my.vm

import com.aldafen.ssm.common.ui.toast.toastBlack

internal class CollectionListErrorToast {
    fun onError(e: Throwable) {
        toastBlack(e.message ?: "")
    }
}
