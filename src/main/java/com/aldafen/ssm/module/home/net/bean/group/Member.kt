/*
 * Describes one group member: the user, a display name and avatar, and per-member status flags,
 * all fixed after construction.
 */
package com.aldafen.ssm.module.home.net.bean.group

import com.aldafen.ssm.common.bean.User

data class Member(
    val allPayedIf: Boolean, //全部付费
    val joinedIf: Boolean,
    val ownerIf: Boolean,
    val user: User,
    val nicknameShow: String, //昵称
    val avatarShow: String, //头像
    val meiliClickedIf: Boolean,  //美丽值是否点击
    val checkInIf: Boolean,  //是否签到
    val allPayedShowIf: Boolean  //全部付费是否显示
)
