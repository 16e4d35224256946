package com.aldafen.ssm.module.home.net.reop

/**搜索结果 发现  */
internal suspend fun searchFeedsBlock() {
    // 无需处理
}
