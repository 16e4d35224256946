/*
 * Shared contract for the JPush and vendor push channels that SsmPushManager chooses and drives.
 * initialize returns the service, and turnPush switches push on by default.
 */
package com.aldafen.ssm.push

import android.content.Context

interface SsmPushService {

    /**
     * 初始化
     */
    fun initialize(context: Context): SsmPushService

    /**
     * 发送token
     */
    fun registerToken()

    /**
     * 注销token
     */
    fun unregisterToken()

    /**
     * 开关推送
     */
    fun turnPush(isOn : Boolean = true)

    /**
     * 清空通知
     */
    fun clearNotification()
}
