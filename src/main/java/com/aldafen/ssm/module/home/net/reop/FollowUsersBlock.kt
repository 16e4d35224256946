package com.aldafen.ssm.module.home.net.reop

/**已关注列表 */
internal suspend fun followUsersBlock() {
    // 无需处理
}
