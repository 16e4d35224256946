/*
 * Passes the error message, or an empty string, to toastBlack and emits nothing.
 */
package com.aldafen.ssm.module.my.vm

import com.aldafen.ssm.common.ui.toast.toastBlack

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<String>.deleteCollectionVideoImageCatch(e: Throwable) {
    toastBlack(e.message ?: "")
}
