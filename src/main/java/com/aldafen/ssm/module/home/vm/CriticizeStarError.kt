/*
 * On failure, the callback receives null in place of a response, and the throwable itself is
 * discarded.
 */
package com.aldafen.ssm.module.home.vm

import com.aldafen.ssm.common.bean.CriticizeStarResp

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<CriticizeStarResp>.onCriticizeStarError(e: Throwable,callback: (CriticizeStarResp?) -> Unit){
    callback(null)
}
