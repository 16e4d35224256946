/*
 * Turns a recharge-record flow failure into a toastBlack of its message, or of an empty string,
 * without emitting anything.
 */
package com.aldafen.ssm.module.my.vm

import com.aldafen.ssm.common.ui.toast.toastBlack
import com.aldafen.ssm.module.my.di.bean.RechargeRecordResponse
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<RechargeRecordResponse>.onRechargeDetailError(e: Throwable) =
    (e.message ?: "").toastBlack()
