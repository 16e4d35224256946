/*
 * Passes every VideoExtraContentResBean emitted by a flow directly to a callback; each emission
 * produces exactly one callback call.
 */
package com.aldafen.ssm.module.ugsc.vm

import com.aldafen.ssm.common.bean.VideoExtraContentResBean
import kotlinx.coroutines.flow.FlowCollector

class VideoExtraContentCollector(private val callback : (VideoExtraContentResBean)->Unit) : FlowCollector<VideoExtraContentResBean>{
    override suspend fun emit(value: VideoExtraContentResBean) {
        callback.invoke(value)
    }
}
