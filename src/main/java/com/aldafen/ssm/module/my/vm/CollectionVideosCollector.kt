/*
 * Passes each emitted collection-related videos response to the callback unchanged, one call per
 * emission; the flow's element type is non-null, so this collector never passes null.
 */
package com.aldafen.ssm.module.my.vm

import com.aldafen.ssm.module.my.activity.myvideoimage.CollectionRelatedVideosResp
import kotlinx.coroutines.flow.FlowCollector

internal class CollectionVideosCollector(
    private val callback: (CollectionRelatedVideosResp?) -> Unit
) : FlowCollector<CollectionRelatedVideosResp> {
    override suspend fun emit(value: CollectionRelatedVideosResp) {
        callback.invoke(value)
    }
}
