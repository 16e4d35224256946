/*
 * Collector for the out-collection post flow: every emitted list reaches callback as the same
 * object, and a callback exception escapes from emit.
 */
package com.aldafen.ssm.module.my.vm

import com.aldafen.ssm.common.bean.VideoDetailsBean
import kotlinx.coroutines.flow.FlowCollector
import java.util.ArrayList

internal class QueryUserPostFlowOutCollectionCollector(private val callback: (List<VideoDetailsBean>) -> Unit) :
    FlowCollector<ArrayList<VideoDetailsBean>> {
    override suspend fun emit(value: ArrayList<VideoDetailsBean>) = callback.invoke(value)
}
