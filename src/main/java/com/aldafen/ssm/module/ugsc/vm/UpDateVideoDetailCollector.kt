/*
 * Flow collector that forwards each non-null video detail to the callback and silently drops null
 * emissions.
 */
package com.aldafen.ssm.module.ugsc.vm

import com.aldafen.ssm.common.bean.VideoDetailsBean
import kotlinx.coroutines.flow.FlowCollector

class UpDateVideoDetailCollector(private val callback: (VideoDetailsBean) -> Unit) : FlowCollector<VideoDetailsBean?> {
    override suspend fun emit(value: VideoDetailsBean?) {
        value?.let {
            callback.invoke(it)
        }
    }
}
