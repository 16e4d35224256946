package com.aldafen.ssm.module.home.net.reop

/**本人生效的邀请 */
internal suspend fun showSelfListBlock() {
    // 无需处理
}
