/*
 * Accepts any emitted value, including null, and does nothing with it.
 */
package com.aldafen.ssm.module.ugsc.vm

import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow 收集
 */
internal object AddHistoryRecordCollector : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {}
}
