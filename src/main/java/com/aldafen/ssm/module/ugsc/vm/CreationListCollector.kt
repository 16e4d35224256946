/*
 * Wraps a callback as a FlowCollector for creation lists, so loadCreationList can deliver each
 * emitted page of videos to its caller.
 */
package com.aldafen.ssm.module.ugsc.vm

import com.aldafen.ssm.common.bean.VideoDetailsBean
import kotlinx.coroutines.flow.FlowCollector

class CreationListCollector(
    private val callback: ((List<VideoDetailsBean>) -> Unit)
) : FlowCollector<List<VideoDetailsBean>> {
    override suspend fun emit(value: List<VideoDetailsBean>) {
        callback.invoke(value)
    }
}
