/*
 * Sends the exception message, empty when null, to toastBlack and emits nothing.
 */
package com.aldafen.ssm.module.my.vm

import com.aldafen.ssm.common.ui.toast.toastBlack

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<String>.deleteVideoImageCollectionCatch(e: Throwable) {
    toastBlack(e.message ?: "")
}
