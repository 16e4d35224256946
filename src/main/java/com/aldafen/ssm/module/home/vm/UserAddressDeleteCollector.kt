/*
 * Wraps a no-argument callback as a flow collector for address deletion.
 */
package com.aldafen.ssm.module.home.vm

import kotlinx.coroutines.flow.FlowCollector

/**
 * 地址删除收集器
 */
private class UserAddressDeleteCollector(
    val callback: () -> Unit
) : FlowCollector<String> {
    /**
     * The emitted string is ignored.
     */
    override suspend fun emit(value: String) {
        callback()
    }
}
