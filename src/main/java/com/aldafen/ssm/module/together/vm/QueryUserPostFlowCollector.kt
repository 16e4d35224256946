/*
 * Adapts a plain callback into a FlowCollector, so each emitted post list is handed to it
 * unchanged.
 */
package com.aldafen.ssm.module.together.vm

import com.aldafen.ssm.common.bean.VideoDetailsBean

import kotlinx.coroutines.flow.FlowCollector

internal class QueryUserPostFlowCollector(
    private val callback: (ArrayList<VideoDetailsBean>) -> Unit,
) : FlowCollector<ArrayList<VideoDetailsBean>> {


    override suspend fun emit(value: ArrayList<VideoDetailsBean>) {
        callback(value)
    }
}
