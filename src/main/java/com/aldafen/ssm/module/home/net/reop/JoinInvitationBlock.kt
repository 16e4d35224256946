package com.aldafen.ssm.module.home.net.reop

/** 接受邀请 */
internal suspend fun joinInvitationBlock() {
    // 无需处理
}
