/*
 * Forwards each BlackListResponse from the flow to the callback unchanged, with one call per
 * emission.
 */
package com.aldafen.ssm.module.my.vm

import com.aldafen.ssm.module.my.di.bean.BlackListResponse
import kotlinx.coroutines.flow.FlowCollector

class BlacklistCollector(private val callback: (BlackListResponse) -> Unit) : FlowCollector<BlackListResponse> {
    override suspend fun emit(value: BlackListResponse) {
        callback(value)
    }
}
