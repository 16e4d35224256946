/*
 * Passes every emitted LivingDto straight to the callback, once per emission, with no filtering.
 */
package com.aldafen.ssm.module.live.vm

import com.aldafen.ssm.common.bean.LivingDto
import kotlinx.coroutines.flow.FlowCollector

class RoomInfoCollector<T>(private val callback: (info : LivingDto) -> Unit):FlowCollector<LivingDto> {
    override suspend fun emit(value: LivingDto) {
        callback.invoke(value)
    }
}
