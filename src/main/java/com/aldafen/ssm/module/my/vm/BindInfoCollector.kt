/*
 * Forwards each emitted BindUserInfo unchanged to the constructor's callback, making one call per
 * emission and keeping no state.
 */
package com.aldafen.ssm.module.my.vm

import com.aldafen.ssm.common.bean.BindUserInfo

import kotlinx.coroutines.flow.FlowCollector

class BindInfoCollector(private val callback: (BindUserInfo) -> Unit)
    : FlowCollector<BindUserInfo> {
    override suspend fun emit(value: BindUserInfo) {
        callback(value)
    }
}
