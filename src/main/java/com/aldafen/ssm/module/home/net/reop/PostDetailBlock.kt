package com.aldafen.ssm.module.home.net.reop

/** 帖子详情 */
internal suspend fun postDetailBlock() {
    // 无需处理
}
