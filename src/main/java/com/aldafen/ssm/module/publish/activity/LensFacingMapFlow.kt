/*
 * Maps a camera-state flow to its lens values. Each collect starts a new collection of the source,
 * wrapped in LensFacingMapCollector.
 */
package com.aldafen.ssm.module.publish.activity

import com.aldafen.ssm.module.publish.bean.PublishCameraState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LensFacingMapFlow(
    private val flow: Flow<PublishCameraState>
) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        flow.collect(LensFacingMapCollector(collector))
    }
}
