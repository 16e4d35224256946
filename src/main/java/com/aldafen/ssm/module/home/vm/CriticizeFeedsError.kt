/*
 * Handler for a failed criticize feeds flow; it neither emits a value nor reports the throwable.
 */
package com.aldafen.ssm.module.home.vm

import com.aldafen.ssm.common.bean.CriticizeFeedsResp

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<List<CriticizeFeedsResp>>.onCriticizeFeedsError(e: Throwable){
    // Failures are ignored.
}
