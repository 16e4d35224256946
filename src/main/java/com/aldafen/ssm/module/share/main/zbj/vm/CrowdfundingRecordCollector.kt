/*
 * Adapts a (String) -> Unit callback into a FlowCollector that forwards every emitted value
 * unchanged.
 */
package com.aldafen.ssm.module.share.main.zbj.vm

import kotlinx.coroutines.flow.FlowCollector

internal class CrowdfundingRecordCollector(private val callback: (String) -> Unit) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        callback(value)
    }

}
