package com.aldafen.ssm.push

import cn.jpush.android.api.NotificationMessage

/**
 * 推送消息
 */
data class PushMsg(
    val message: NotificationMessage?
)
