/*
 * Shows the throwable's message through toastBlack for a TXFaceInfoBean collector, using an empty
 * string when the message is null.
 */
package com.aldafen.ssm.module.home.vm

import com.aldafen.ssm.common.ui.toast.toastBlack
import com.aldafen.ssm.module.home.net.bean.TXFaceInfoBean
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<TXFaceInfoBean>.onCheckTXVerifIDError(e: Throwable) {
    toastBlack(e.message ?: "")
}
