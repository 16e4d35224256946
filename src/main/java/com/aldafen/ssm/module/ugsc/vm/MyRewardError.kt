/*
 * Shows the reward request's error message in a black toast, or empty text when it is null.
 */
package com.aldafen.ssm.module.ugsc.vm

import com.aldafen.ssm.common.bean.MyRewardResponse
import com.aldafen.ssm.common.ui.toast.toastBlack

import kotlinx.coroutines.flow.FlowCollector

internal fun myRewardError(collector: FlowCollector<MyRewardResponse>, e: Throwable) {
    toastBlack(e.message ?: "")
}
