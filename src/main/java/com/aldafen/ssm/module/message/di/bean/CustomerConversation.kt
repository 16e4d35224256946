/*
 * Data holder for one conversation row, with merchant and user identities, message content, latest
 * message time and unread count.
 */
package com.aldafen.ssm.module.message.di.bean

import com.aldafen.ssm.common.bean.ImageX

data class CustomerConversation(
    val avatar: String,
    val chatType: Int,
    val content: String,
    val currUserIdentity: Int,
    val latestMsgTime: String,
    val merchantId: String,
    val merchantName: String,
    val merchantsLogo: ImageX,
    val nickname: String,
    val unreadSize: Int,
    val userId: Int,
)
