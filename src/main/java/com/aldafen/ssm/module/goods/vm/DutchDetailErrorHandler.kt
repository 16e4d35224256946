/*
 * Accepts failures of the Dutch detail flow and returns without logging anything or notifying
 * anyone.
 */
package com.aldafen.ssm.module.goods.vm

import com.aldafen.ssm.module.goods.net.bean.DutchDetailLoopResp

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun dutchDetailError(collector: FlowCollector<DutchDetailLoopResp>, e: Throwable) {
    // Ошибки игнорируются
}
