package com.aldafen.ssm.module.home.net.reop

/**搜索结果 发现 全局搜索 */
internal suspend fun globalSearchFeedsBlock() {
    // 无需处理
}
