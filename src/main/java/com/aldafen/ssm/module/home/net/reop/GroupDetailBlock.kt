package com.aldafen.ssm.module.home.net.reop

/**群详情 */
internal suspend fun groupDetailBlock() {
    // 无需处理
}
