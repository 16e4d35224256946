/*
 * Passes each non-null SysActivityInfo emitted by a flow on to the callback.
 */
package com.aldafen.ssm.module.home.vm

import com.aldafen.ssm.module.home.net.bean.SysActivityInfo

import kotlinx.coroutines.flow.FlowCollector

class QueryActivityDetailCollector<T>(private val callback: (SysActivityInfo) -> Unit) :
    FlowCollector<SysActivityInfo?> {
    override suspend fun emit(value: SysActivityInfo?) {
        // A null value skips the callback entirely.
        if (value != null) {
            callback(value)
        }
    }

}
