/*
 * Relays each LivingDto emitted by a flow directly to the callback; the value's type rules out
 * null.
 */
package com.aldafen.ssm.module.home.vm

import com.aldafen.ssm.common.bean.LivingDto

import kotlinx.coroutines.flow.FlowCollector

class QueryLiveInfoCollector<T>(private val callback: (LivingDto) -> Unit) :
    FlowCollector<LivingDto> {
    override suspend fun emit(value: LivingDto) {
        callback(value)
    }

}
