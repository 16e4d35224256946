package com.aldafen.ssm.module.home.net.reop

/**获取二步验证码 */
internal suspend fun ssoStepBlock() {
    // 无需处理
}
