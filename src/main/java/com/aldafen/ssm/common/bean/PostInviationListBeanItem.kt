/*
 * Invitation entry: three boolean flags, display nickname and avatar strings, and the User.
 */
package com.aldafen.ssm.common.bean

data class PostInviationListBeanItem(
    val allPayedIf: Boolean,
    val joinedIf: Boolean,
    val ownerIf: Boolean,
    val nicknameShow: String,
    val avatarShow: String,
    val user: User
)
