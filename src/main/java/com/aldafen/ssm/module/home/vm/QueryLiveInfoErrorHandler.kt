/*
 * Flow.catch-style handler for a LivingDto flow whose body returns at once, so a failure emits
 * nothing.
 */
package com.aldafen.ssm.module.home.vm

import com.aldafen.ssm.common.bean.LivingDto

import kotlinx.coroutines.flow.FlowCollector

class QueryLiveInfoErrorHandler : suspend (FlowCollector<LivingDto>, Throwable) -> Unit {
    override suspend fun invoke(p1: FlowCollector<LivingDto>, ex: Throwable) {
    }

}
