/*
 * On failure, passes the error message (an empty string if null) to toastBlack, then calls the
 * optional callback with null in place of a list.
 */
package com.aldafen.ssm.module.my.vm

import com.aldafen.ssm.common.ui.toast.toastBlack
import com.aldafen.ssm.module.my.bean.QuickActionList
import kotlinx.coroutines.flow.FlowCollector

internal class QuickActionListErrorHandler(private val callback: ((QuickActionList?) -> Unit)?) {
    suspend operator fun invoke(it: FlowCollector<QuickActionList>, e: Throwable) {
        toastBlack(e.message ?: "")
        callback?.invoke(null)
    }
}
