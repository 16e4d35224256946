/*
 * Mutable holder of invite ids, nickname and avatar.
 */
package com.aldafen.ssm.common.bean

data class CardBeanInvite(
    var inviteAvatar: String,
    var inviteUserId: Int,
    var inviteNickName: String,
    var postId: Int,
    var userId: Int,//邀请人
    var msgId: Int,//消息id
    var status: Int = 0,
    var roomId: Int = 0,
    var type: Int = 0,
)
