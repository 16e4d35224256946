/*
 * Shows an error's message as a black toast, using an empty string when the message is null.
 */
package com.aldafen.ssm.module.ugsc.vm

import com.aldafen.ssm.common.ui.toast.toastBlack

internal class QueryHistoryTemplateErrorToast {

    operator fun invoke(error: Throwable) {
        toastBlack(error.message.orEmpty())
    }
}
