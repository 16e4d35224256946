/*
 * Treats each emitted BlackListResponse only as a signal, calling the no-argument callback and
 * ignoring the response.
 */
package com.aldafen.ssm.module.my.vm

import com.aldafen.ssm.module.my.di.bean.BlackListResponse
import kotlinx.coroutines.flow.FlowCollector

class BlockUserCollector(private val callback: () -> Unit) : FlowCollector<BlackListResponse> {
    override suspend fun emit(value: BlackListResponse) {
        callback()
    }
}
