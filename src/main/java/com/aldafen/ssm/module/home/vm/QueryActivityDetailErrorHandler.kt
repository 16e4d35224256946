/*
 * Fits the Flow.catch action type for a SysActivityInfo flow; on a throwable it returns at once
 * without emitting anything.
 */
package com.aldafen.ssm.module.home.vm

import com.aldafen.ssm.module.home.net.bean.SysActivityInfo

import kotlinx.coroutines.flow.FlowCollector

class QueryActivityDetailErrorHandler :
    suspend (FlowCollector<SysActivityInfo>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<SysActivityInfo>, ex: Throwable) {
    }

}
