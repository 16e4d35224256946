/*
 * Passes every emitted CollectionRelatedVideosResp to the callback unchanged, including null, so
 * the receiver must handle a missing response itself.
 */
package com.aldafen.ssm.module.ugsc.vm

import com.aldafen.ssm.module.ugsc.net.bean.video.CollectionRelatedVideosResp
import kotlinx.coroutines.flow.FlowCollector

internal class QueryCollectionVideosCollector(private val callback: (data: CollectionRelatedVideosResp?) -> Unit) :
    FlowCollector<CollectionRelatedVideosResp?> {
    override suspend fun emit(value: CollectionRelatedVideosResp?) {
        callback(value)
    }
}
