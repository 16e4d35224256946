/*
 * Passes each emitted list of candidate videos to the callback unchanged, one call per emission;
 * the flow's element type is non-null, so this path never passes null.
 */
package com.aldafen.ssm.module.my.vm

import com.aldafen.ssm.common.bean.VideoDetailsBean
import kotlinx.coroutines.flow.FlowCollector

internal class CollectionCandidateVideosCollector(
    private val callback: (List<VideoDetailsBean>?) -> Unit
) : FlowCollector<ArrayList<VideoDetailsBean>> {
    override suspend fun emit(value: ArrayList<VideoDetailsBean>) {
        callback.invoke(value)
    }
}
