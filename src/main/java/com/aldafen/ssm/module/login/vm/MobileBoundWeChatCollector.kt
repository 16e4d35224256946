/*
 * Writes each emitted boolean into the caller's BooleanRef, where later values overwrite earlier
 * ones and no emission leaves it unchanged.
 */
package com.aldafen.ssm.module.login.vm

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.FlowCollector

class MobileBoundWeChatCollector(
    private val result:Ref.BooleanRef
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        result.element = value
    }
}
