/*
 * Forwards each emitted bind info unchanged to the callback, making one call per emission.
 */
package com.aldafen.ssm.module.login.vm

import com.aldafen.ssm.common.bean.BindUserInfo

import kotlinx.coroutines.flow.FlowCollector

class BindInfoCollector(
    private val callback:(bindInfo:BindUserInfo)->Unit
) : FlowCollector<BindUserInfo> {
    override suspend fun emit(value: BindUserInfo) {
        callback.invoke(value)
    }
}
