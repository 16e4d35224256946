/*
 * Shows the error's message in a black toast, using empty text when null.
 */
package com.aldafen.ssm.module.ugsc.vm

import com.aldafen.ssm.common.ui.toast.toastBlack

import kotlinx.coroutines.flow.FlowCollector

internal fun keepCallError(collector: FlowCollector<String>, e: Throwable) {
    toastBlack(e.message ?: "")
}
