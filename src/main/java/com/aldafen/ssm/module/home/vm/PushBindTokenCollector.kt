/*
 * After a successful bind, re-registers the push token only when the vendor type equals the JG
 * code; the emitted value is ignored.
 */
package com.aldafen.ssm.module.home.vm

import com.aldafen.ssm.push.SsmPushManager

import kotlinx.coroutines.flow.FlowCollector

/**
 * 绑定推送Token收集器
 */
internal class PushBindTokenCollector(
    private val vendorType: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (vendorType == SsmPushManager.DeviceManufacturer.JG.code) {
            resetToken()
        }
    }

    private fun resetToken() {
        SsmPushManager.registerToken() // 重置极光
    }
}
