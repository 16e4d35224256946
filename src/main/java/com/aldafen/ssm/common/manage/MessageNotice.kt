/*
 * Holds the data for one chat message's notice: sender id, avatar, session title, bubble text, raw
 * message, extra data and an offline flag.
 */
package com.aldafen.ssm.common.manage

import io.rong.imlib.model.Message

data class MessageNotice(
    val userId: String?=null,
    var avatar: String?=null,
    var title: String,       // 会话名称
    val content: String,     // 气泡文字
    val message: Message,    // 原始消息对象
    val extra: String? = null,
    val isOffline: Boolean = false
)
