/*
 * Logs the fetched vendor type and stores it under key_push_device_manufacturer, then runs the
 * callback so the next step continues.
 */
package com.aldafen.ssm.module.home.vm

import com.aldafen.ssm.base.utils.L
import com.aldafen.ssm.base.utils.SpUtils

import kotlinx.coroutines.flow.FlowCollector

/**
 * 获取推送厂商类型收集器
 */
internal class PushVendorTypeCollector(
    private val callback: () -> Unit
) : FlowCollector<Int?> {
    override suspend fun emit(value: Int?) {
        L.i("pushGetVendorType：$value")
        // A null vendor type is stored as 0.
        SpUtils.put("key_push_device_manufacturer", value ?: 0)
        callback()
    }
}
