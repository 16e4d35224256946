package com.aldafen.ssm.module.home.net.reop

/**搜索结果 用户 查询结果 */
internal suspend fun queryResultBlock() {
    // 无需处理
}
