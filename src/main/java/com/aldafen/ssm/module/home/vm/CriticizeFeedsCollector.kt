/*
 * Forwards each emitted criticize feeds list to a callback that accepts null, though emit always
 * passes a non-null list.
 */
package com.aldafen.ssm.module.home.vm

import com.aldafen.ssm.common.bean.CriticizeFeedsResp

import kotlinx.coroutines.flow.FlowCollector

internal class CriticizeFeedsCollector(private val callback: (List<CriticizeFeedsResp>?) -> Unit) : FlowCollector<List<CriticizeFeedsResp>> {
    override suspend fun emit(value: List<CriticizeFeedsResp>) {
        callback(value)
    }
}
