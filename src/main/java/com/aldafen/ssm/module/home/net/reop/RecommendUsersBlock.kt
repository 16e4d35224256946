package com.aldafen.ssm.module.home.net.reop

/**推荐/未关注列表 */
internal suspend fun recommendUsersBlock() {
    // 无需处理
}
