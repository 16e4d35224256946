/*
 * Passes each criticize star response from the flow directly to the supplied callback, with no
 * view model update.
 */
package com.aldafen.ssm.module.home.vm

import com.aldafen.ssm.common.bean.CriticizeStarResp

import kotlinx.coroutines.flow.FlowCollector

internal class CriticizeStarCollector(private val callback: (CriticizeStarResp) -> Unit) : FlowCollector<CriticizeStarResp> {
    override suspend fun emit(value: CriticizeStarResp) {
        callback(value)
    }
}
