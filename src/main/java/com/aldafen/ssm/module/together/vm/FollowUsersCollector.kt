/*
 * Adapts a no-argument callback into a string FlowCollector that ignores each emitted value.
 */
package com.aldafen.ssm.module.together.vm

import kotlinx.coroutines.flow.FlowCollector

// 自定义 Collector 实现
private class FollowUsersCollector(
    private val callback: () -> Unit
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        callback()
    }
}
