package com.aldafen.ssm.module.home.net.reop

/**获取IM的Token */
internal suspend fun imTokenBlock() {
    // 无需处理
}
