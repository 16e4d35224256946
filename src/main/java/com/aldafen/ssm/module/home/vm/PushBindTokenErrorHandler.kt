/*
 * On bind failure, re-registers the push token only for the JG vendor code; the error itself is
 * not used.
 */
package com.aldafen.ssm.module.home.vm

import com.aldafen.ssm.push.SsmPushManager

/**
 * 绑定推送Token异常处理器
 */
internal class PushBindTokenErrorHandler(
    private val vendorType: Int
) {
    fun handle() {
        if (vendorType == SsmPushManager.DeviceManufacturer.JG.code) {
            resetToken()
        }
    }

    private fun resetToken() {
        SsmPushManager.registerToken() // 重置极光
    }
}
