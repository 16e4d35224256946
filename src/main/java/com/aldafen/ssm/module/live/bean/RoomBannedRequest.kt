/*
 * Carries a ban toggle for one user in one numbered room.
 */
package com.aldafen.ssm.module.live.bean

data class RoomBannedRequest(val bannedIf: Boolean //true为禁言 false为解除禁言
                             ,val bannedUserId: Int, val roomNum: Int)
