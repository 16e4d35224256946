/*
 * Pairs an optional Rong IM conversation and message with user or group details, which stay null
 * until assigned after construction.
 */
package com.aldafen.ssm.module.home.net.bean

import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Group
import io.rong.imlib.model.Message
import io.rong.imlib.model.UserInfo

class MessageSearchConversation(
    val conversation: Conversation?,
    val message: Message?,
    var userInfo: UserInfo? = null,
    var groupInfo: Group? = null
)
