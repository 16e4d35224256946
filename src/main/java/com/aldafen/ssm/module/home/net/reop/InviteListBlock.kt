package com.aldafen.ssm.module.home.net.reop

/**消息好友邀请列表 */
internal suspend fun inviteListBlock() {
    // 无需处理
}
