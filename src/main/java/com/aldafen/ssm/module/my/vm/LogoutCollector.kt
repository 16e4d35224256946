/*
 * Runs the logout callback on every emission, whatever the value, including null.
 */
package com.aldafen.ssm.module.my.vm

import kotlinx.coroutines.flow.FlowCollector

/**
 * 用户成功登出用户
 */
class LogoutCollector(private val callback: () -> Unit) :
    FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        callback.invoke()
    }
}
