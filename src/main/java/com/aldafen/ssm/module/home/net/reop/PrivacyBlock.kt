package com.aldafen.ssm.module.home.net.reop

/**隐私设置 */
internal suspend fun privacyBlock() {
    // 无需处理
}
