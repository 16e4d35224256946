/*
 * Passes each emitted VideoCollectionResp to the callback unchanged, including null, leaving the
 * null case to the receiver.
 */
package com.aldafen.ssm.module.ugsc.vm

import com.aldafen.ssm.module.ugsc.net.bean.video.VideoCollectionResp
import kotlinx.coroutines.flow.FlowCollector

internal class QueryVideoCollectionCollector(private val callback: (data: VideoCollectionResp?) -> Unit) :
    FlowCollector<VideoCollectionResp?> {
    override suspend fun emit(value: VideoCollectionResp?) {
        callback(value)
    }
}
