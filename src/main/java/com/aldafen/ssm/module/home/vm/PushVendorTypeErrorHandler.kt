/*
 * On failure, only runs the callback, so the next step still runs without storing a vendor type.
 */
package com.aldafen.ssm.module.home.vm

/**
 * 获取推送厂商类型异常处理器
 */
internal class PushVendorTypeErrorHandler(
    private val callback: () -> Unit
) {
    fun handle() {
        callback()
    }
}
