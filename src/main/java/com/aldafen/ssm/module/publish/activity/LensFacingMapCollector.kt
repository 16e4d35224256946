/*
 * Forwards only the lensFacing field of each camera state to the wrapped Int collector, unchanged
 * and in order.
 */
package com.aldafen.ssm.module.publish.activity

import com.aldafen.ssm.module.publish.bean.PublishCameraState
import kotlinx.coroutines.flow.FlowCollector

internal class LensFacingMapCollector(
    private val collector: FlowCollector<Int>
) : FlowCollector<PublishCameraState> {
    override suspend fun emit(value: PublishCameraState) {
        collector.emit(value.lensFacing)
    }
}
